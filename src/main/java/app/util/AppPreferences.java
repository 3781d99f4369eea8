package app.util;

import android.content.SharedPreferences;

/** app.support.AppPreferences under the name that the launcher and MainWorker use. */
public final class AppPreferences {
    public static final AppPreferences INSTANCE = new AppPreferences();
    public static final SharedPreferences preferences = app.support.AppPreferences.preferences;

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
