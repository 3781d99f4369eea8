/*
 * Stand-in for o2.b_2, the renamed MaterialAlertDialogBuilder (Material Components) that app.launcher.LauncherClickListener call.
 * It hands each call on to that library API.
 */
package o2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** n holds the dialog's parameters (h.b_2); e() makes the dialog from them. */
public final class b_2 {
    public final Object n;

    public b_2(Context context) {
        this.n = new h.b_2(context);
    }

    public AlertDialog e() {
        h.b_2 params = (h.b_2) n;
        return new MaterialAlertDialogBuilder(params.a)
                .setCancelable(params.m)
                .setTitle(params.d)
                .setMessage(params.f)
                .setPositiveButton(params.g, params.h)
                .setNegativeButton(params.i, params.j)
                .setNeutralButton(params.k, params.l)
                .create();
    }
}
