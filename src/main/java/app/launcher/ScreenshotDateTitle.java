package app.launcher;

import java.text.DateFormat;
import java.util.Date;

/**
 * The fast scroller's popup text for a screenshot: the day it was taken, read from the leading
 * epoch milliseconds of its file name; a name without them shows its first character.
 */
public final class ScreenshotDateTitle {
    public static String dayTitle(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        int end = 0;
        while (end < name.length() && Character.isDigit(name.charAt(end))) {
            end++;
        }
        if (end >= 10 && end <= 13) {
            long millis = Long.parseLong(name.substring(0, end));
            if (end == 10) {
                millis *= 1000;
            }
            return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(millis));
        }
        return name.substring(0, 1).toUpperCase();
    }
}
