package util;

import android.content.SharedPreferences;

/** app.support.AppPreferences under the name that the settings bottom sheets use. */
public final class AppPreferences {
    public static final SharedPreferences preferences = app.support.AppPreferences.preferences;
}
