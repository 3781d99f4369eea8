package app.text;

/** String helpers the compiled code calls. */
public final class Strings {
    private Strings() {
    }

    /** The three values' text one after another, as "a" + b + "c" does. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
