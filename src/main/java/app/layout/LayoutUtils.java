package app.layout;

import android.content.Context;

public final class LayoutUtils {
    /** A screen at least 600dp wide on its shortest side counts as a tablet. */
    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp does not depend on orientation, so rotating never changes the
        // answer.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
