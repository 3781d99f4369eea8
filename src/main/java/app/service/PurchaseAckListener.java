package app.service;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.support.AppLog;

/** Unlocks premium once Google Play has taken the acknowledgement of the purchase. */
public final class PurchaseAckListener implements AcknowledgePurchaseResponseListener {
    public final BillingManager billing;
    public final boolean notify;
    public final Purchase purchase;

    public PurchaseAckListener(BillingManager billing, boolean notify, Purchase purchase) {
        this.billing = billing;
        this.notify = notify;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        AppLog.info("Billing", "onAcknowledgePurchaseResponse, result=" + result, null);
        // Unlocks only when showBillingError returns false for the acknowledgement result; notify
        // is passed unchanged to both calls.
        if (!billing.showBillingError(result, notify)) {
            billing.unlock(purchase, notify);
        }
    }
}
