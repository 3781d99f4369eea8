/*
 * One dialog button listener serving three actions chosen by an int, with the target object cast
 * to suit that int: a Context for kinds 0 and 1, and a BillingManager for any other value, whose
 * purchases are then queried again.
 */
package app.support;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.service.BillingManager;
import app.talsanex.core.Toaster;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // kind 0 opens the accessibility settings, kind 1 the privacy policy
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the target is not a Context, so kind and
                // target must be paired correctly when the listener is built.
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                intent.addFlags(268435456);
                context.startActivity(intent);
                return;
            case 1:
                Context context2 = (Context) this.target;
                Intrinsics.checkNotNullParameter(context2, "$context");
                // The privacy policy URL is handed to Toaster.openUrl with the same context.
                Toaster.openUrl(context2, "https://app.example/privacy-policy", true);
                return;
            default:
                // Every kind other than 0 and 1 lands here, so the target must be a
                // BillingManager; the button index is not used by any branch.
                BillingManager billingManager = (BillingManager) this.target;
                Intrinsics.checkNotNullParameter(billingManager, "this$0");
                billingManager.queryPurchases(true);
                return;
        }
    }
}
