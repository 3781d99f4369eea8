package R3;

import android.content.SharedPreferences;

/** app.support.AppPreferences under the name that the settings screen uses. */
public final class AppPreferences {
    /**
     * Read once when this class loads, so it keeps whatever app.support.AppPreferences held then.
     */
    public static final SharedPreferences preferences = app.support.AppPreferences.preferences;

    public static String getTextRecognition() {
        return app.support.AppPreferences.getTextRecognition();
    }
}
