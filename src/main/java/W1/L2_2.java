package W1;

import android.content.Context;

/** app.talsanex.core.Toaster.openUrl under the name that the settings links use. */
public final class L2_2 {
    /**
     * url and toastOnFailure go to openUrl unchanged.
     */
    public static void a(Context context, String url, boolean toastOnFailure) {
        app.talsanex.core.Toaster.openUrl(context, url, toastOnFailure);
    }
}
