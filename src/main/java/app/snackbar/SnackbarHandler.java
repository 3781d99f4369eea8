/*
 * Handler callback that, on message 0, dismisses the snackbar record in the message if that record
 * is still the current or the next one.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Message;


public final class SnackbarHandler implements Handler.Callback {
	public final ImageResolutionFragmentBinding host;

	public SnackbarHandler(ImageResolutionFragmentBinding host) {
		this.host = host;
	}

	@Override
	public final boolean handleMessage(Message message) {
		// Only message 0 is handled; its payload is the record to dismiss.
		if (message.what != 0) {
			return false;
		}
		ImageResolutionFragmentBinding host = this.host;
		SnackbarRecord record = (SnackbarRecord)message.obj;
		// The lock keeps the check and the dismissal together. A record that is neither current
		// nor next is ignored, yet the message still counts as handled.
		synchronized (host.lock) {
			if (host.currentRecord == record || host.nextRecord == record) {
				host.dismiss(record, 2);
			}
			return true;
		}
	}
}
