package app.service;

import android.content.DialogInterface;

import app.support.AppLog;

/** Notes in the log that the unlock dialog was closed. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final BillingManager billing;

    public DismissListener(BillingManager billing) {
        this.billing = billing;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only logs whether premium is purchased at the moment the dialog closes, whichever way it
        // was closed.
        AppLog.info("Billing", "onDismiss, premium=" + BillingManager.isPurchased(), null);
    }
}
