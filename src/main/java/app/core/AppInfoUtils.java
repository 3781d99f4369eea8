/*
 * Converts dp sizes to pixels and looks up an installed app's icon and label through the
 * PackageManager. The icon and label lookups each fetch the package's ApplicationInfo first and
 * then resolve it, returning null instead of throwing when the package is not installed.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppInfoUtils {
    /**
     * Unit 1 is TypedValue's dip unit, and the int cast truncates: 10 dp at density 2.625 gives
     * 26.25 and returns 26.
     */
    public static final int dpToPx(Context context, float f) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return (int) TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics());
    }

    public static final Drawable getAppIcon(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Drawable drawable = null;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 128);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
            // An unknown package makes getApplicationInfo throw NameNotFoundException, which is
            // caught below, so the method returns null.
            return context.getPackageManager().getApplicationIcon(applicationInfo);
        } catch (PackageManager.NameNotFoundException ignored) {}
        return drawable;
    }

    public static final String getAppLabel(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String label = null;
        // Unlike getAppIcon, a null packageName is accepted here; both null and "" return null
        // before any PackageManager call.
        if (packageName != null) {
            if (packageName.length() == 0) {
                return null;
            }
            try {
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 128);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                return context.getPackageManager().getApplicationLabel(applicationInfo).toString();
            } catch (PackageManager.NameNotFoundException ignored) {}
        }
        return label;
    }
}
