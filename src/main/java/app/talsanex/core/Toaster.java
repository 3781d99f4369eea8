package app.talsanex.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.support.AppLog;

/** Opens links in the browser. */
public final class Toaster {
    /**
     * Opens url with ACTION_VIEW in a new task. When no app can open it, the url is shown in a
     * toast if toastOnFailure is set, so the user can still read it.
     */
    public static void openUrl(Context context, String url, boolean toastOnFailure) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.warn("Toaster", "openUrl, url=" + url, e);
            if (toastOnFailure) {
                Toast.makeText(context, url, Toast.LENGTH_LONG).show();
            }
        }
    }
}
