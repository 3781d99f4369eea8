package app.text;

/** Shared helper of the error messages: a text followed by a number, e.g. "unknown viewType=7". */
public final class StringFormatter {
    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
