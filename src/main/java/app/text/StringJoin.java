package app.text;

/** Shared helper of the generated toString methods: prefix, value and suffix in one string. */
public final class StringJoin {
    public static String concat(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
