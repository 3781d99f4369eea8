package app.service;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.support.AppLog;

import java.util.List;

/** Hands each purchase that Google Play returns to BillingManager.handlePurchase. */
public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final BillingManager billing;
    public final boolean notify;

    public PurchaseQueryListener(BillingManager billing, boolean notify) {
        this.billing = billing;
        this.notify = notify;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        AppLog.info("Billing", "onQueryPurchasesResponse, result=" + result + ", size=" + purchases.size(), null);
        // Purchases are handled one by one in the order returned, only when showBillingError
        // reports no error; otherwise none of them is handled.
        if (!billing.showBillingError(result, notify)) {
            for (Purchase purchase : purchases) {
                billing.handlePurchase(purchase, notify);
            }
        }
    }
}
