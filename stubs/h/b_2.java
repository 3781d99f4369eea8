/*
 * Stand-in for h.b_2, the renamed AlertController.AlertParams (androidx.appcompat), the dialog builder's parameters that app.launcher.LauncherClickListener (through o2.b_2) call.
 * It hands each call on to that library API.
 */
package h;

import android.content.Context;
import android.content.DialogInterface;

/** The texts and listeners of a dialog, read by o2.b_2.e when the dialog is made. */
public final class b_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    public boolean m = true;

    public b_2(Context context) {
        this.a = context;
    }
}
