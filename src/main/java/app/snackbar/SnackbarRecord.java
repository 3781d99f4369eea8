/*
 * Holds a snackbar's mutable duration and pause flag, with a weak reference so the record does not
 * keep its callback alive.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
	public final WeakReference<SnackbarCallback> target;
	public int duration;
	public boolean paused;

	public SnackbarRecord(int duration, SnackbarCallback target) {
		this.target = new WeakReference<>(target);
		this.duration = duration;
	}
}
