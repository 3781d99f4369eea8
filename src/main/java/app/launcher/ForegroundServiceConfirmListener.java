/*
 * Confirm handler that stores true under key_foreground_service in the shared app preferences.
 */
package app.launcher;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.util.AppPreferences;

public final class ForegroundServiceConfirmListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int i) {
        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putBoolean("key_foreground_service", true);
        // apply() writes in the background; LauncherStateHandler reads this flag to decide whether
        // to keep offering the foreground service item.
        editor.apply();
    }

}
