package app.service;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;

import java.util.List;

/** The unlock dialog's Buy button: starts Google Play's purchase flow for the loaded product. */
public final class GeminiUiState implements DialogInterface.OnClickListener {
    public final BillingManager billing;
    public final AppCompatActivity activity;

    public GeminiUiState(BillingManager billing, AppCompatActivity activity) {
        this.billing = billing;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses the productDetails BillingManager holds when Buy is tapped; they must already be
        // loaded by then.
        BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(billing.productDetails).build();
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(product)).build();
        BillingResult result = billing.client.launchBillingFlow(activity, params);
        // Every launch result, success included, goes to showBillingError with notify true.
        billing.showBillingError(result, true);
    }
}
