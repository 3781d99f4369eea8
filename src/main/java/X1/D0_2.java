package X1;

import android.content.Context;

import app.core.AppInfoUtils;

/** AppInfoUtils.dpToPx under the name that SettingsMenuListener uses. */
public final class D0_2 {
    public static int a(Context context, float dp) {
        return AppInfoUtils.dpToPx(context, dp);
    }
}
