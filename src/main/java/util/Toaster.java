package util;

import android.content.Context;

/** app.talsanex.core.Toaster under the name that ClickHandler uses: show opens a link. */
public final class Toaster {
    public static void show(Context context, String url, boolean toastOnFailure) {
        app.talsanex.core.Toaster.openUrl(context, url, toastOnFailure);
    }
}
