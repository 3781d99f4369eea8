package core;

/** app.support.AppPreferences under the name that TextRecognitionFragment uses. */
public final class AppPreferences {
    /** The stored text-recognition language (chinese, japanese, korean, latin or disable). */
    public static String getSelectedLanguage() {
        return app.support.AppPreferences.getTextRecognition();
    }
}
