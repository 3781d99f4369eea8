package R3;

/** app.support.AppLog under the name and short method names that the settings code uses. */
public final class AppLog {
    /**
     * All three arguments are passed on as given, throwable included.
     */
    public static void info(String tag, String message, Throwable throwable) {
        app.support.AppLog.info(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        app.support.AppLog.error(tag, message, throwable);
    }
}
