package app.format;

/**
 * Shows an API key without giving it away: the first and last four characters stay and the rest
 * become '*'. Keys of eight characters or fewer are hidden whole; an empty key stays empty.
 */
public final class ApiKeyMasker {
    private ApiKeyMasker() {
    }

    public static String mask(String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        if (key.length() <= 8) {
            return "*".repeat(key.length());
        }
        return key.substring(0, 4) + "*".repeat(key.length() - 8) + key.substring(key.length() - 4);
    }
}
