/*
 * Wraps a Play Billing client for a single one-time in-app product whose id is "2". It connects,
 * queries owned purchases and product details, reacts to purchase updates, and records every
 * handled purchase in the "billing" table through DatabaseHolder.INSTANCE. The manager is both the
 * purchases listener and the connection listener. Once setup finishes it queries purchases and
 * details, and each purchase goes through handlePurchase. That method stores a non-purchased
 * state, acknowledges and then continues in PurchaseAckListener, or unlocks directly. isPurchased
 * reads the stored rows back, and buildTitle and showUnlockDialog use that state and the cached
 * productDetails for the UI. DatabaseHolder.INSTANCE must be set before any save or read, or an
 * exception is thrown.
 */
package app.service;

import app.callbacks.ProductDetailsCallback;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.support.AppLog;
import app.support.DialogActionListener;

import app.event.PremiumStore;

import app.talsanex.core.DialogUtils;

import app.core.AppInfoUtils;
import app.core.ColorFilterUtils;
import app.core.DatabaseHolder;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tencent.wcdb.core.HandleORMOperation;
import com.tencent.wcdb.winq.Expression;
import com.tencent.wcdb.winq.Order;
import com.tencent.wcdb.winq.OrderingTerm;

import io.github.fensalio.talsanex.database.entity.BillingEntity;
import io.github.fensalio.talsanex.database.entity.DBBillingEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The same instance is handed to the BillingClient builder as its purchases listener and to every
 * startConnection call as its state listener, so all connection and purchase events arrive here.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    public final BillingClient client;
    public final Context context;
    /**
     * Counts reconnect attempts after a disconnect; startConnection resets it to 0 before a fresh
     * connection, and onBillingServiceDisconnected retries only while it is below 3.
     */
    public int retryCount;
    /**
     * Cached details for product "2"; showUnlockDialog treats null, or details without a one-time
     * offer, as not loaded yet.
     */
    public ProductDetails productDetails;

    public BillingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Pending one-time purchases are enabled, so a purchase can arrive in state 2 (PENDING),
        // which handlePurchase stores without unlocking. The client is only built here;
        // startConnection must run before any query can succeed.
        PendingPurchasesParams pending = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        this.client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases(pending).build();
    }

    /**
     * Always records product id "2", whatever products the purchase lists, and writes through
     * insertOrReplaceObject into the "billing" table.
     */
    public static void saveBillingEntity(Purchase purchase, boolean acknowledged) {
        BillingEntity billingEntity = new BillingEntity();
        billingEntity.setProduceId("2");
        String orderId = purchase.getOrderId();
        // Null and empty order ids both end up stored as "": an empty id is first turned into
        // null, and null then becomes "".
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
        }
        if (orderId == null) {
            orderId = "";
        }
        billingEntity.setOrderId(orderId);
        billingEntity.setPurchaseState(purchase.getPurchaseState());
        // If reading the purchase time throws, 0 is stored, which puts the row last in
        // isPurchased's newest-first ordering.
        long purchaseTime = 0;
        try {
            purchaseTime = purchase.getPurchaseTime();
        } catch (Exception unused) {
        }
        billingEntity.setPurchaseTime(purchaseTime);
        billingEntity.setAcknowledged(acknowledged);
        String originalJson = purchase.getOriginalJson();
        Intrinsics.checkNotNullExpressionValue(originalJson, "getOriginalJson(...)");
        billingEntity.setOriginalJson(originalJson);
        // Local save time, kept apart from the store-reported purchase time.
        billingEntity.setTimestamp(System.currentTimeMillis());
        HandleORMOperation handleORMOperation = DatabaseHolder.INSTANCE;
        // Throws when DatabaseHolder.INSTANCE has not been set, so the database must be opened
        // before any purchase is handled.
        if (handleORMOperation != null) {
            handleORMOperation.insertOrReplaceObject(billingEntity, DBBillingEntity.allFields(), "billing");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
            throw null;
        }
    }

    /**
     * True when at least one stored row for product "2" has state 1 (PURCHASED) and is
     * acknowledged. The descending purchase-time order only decides which row is fetched; the
     * answer depends only on whether such a row exists. It reads the local table, not the billing
     * service.
     */
    public static boolean isPurchased() {
        Expression expression = DBBillingEntity.produceId.eq("2").and(DBBillingEntity.purchaseState.eq(1)).and(DBBillingEntity.isAcknowledged.eq(true));
        Intrinsics.checkNotNullExpressionValue(expression, "and(...)");
        OrderingTerm orderingTerm = DBBillingEntity.purchaseTime.order(Order.Desc);
        Intrinsics.checkNotNullExpressionValue(orderingTerm, "order(...)");
        HandleORMOperation handleORMOperation = DatabaseHolder.INSTANCE;
        if (handleORMOperation != null) {
            return ((BillingEntity) handleORMOperation.getFirstObject(DBBillingEntity.allFields(), "billing", expression, orderingTerm)) != null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
        throw null;
    }

    /**
     * Returns the plain title, or, when isPurchased is true and the icon drawable loads, the title
     * followed by a space carrying a tinted icon. A missing drawable falls back to the plain
     * title.
     */
    public final SpannableStringBuilder buildTitle() {
        SpannableStringBuilder titleWithIcon;
        Context context = this.context;
        SpannableStringBuilder title = new SpannableStringBuilder(context.getString(2131886134));
        if (isPurchased()) {
            Drawable drawable = ContextCompat.getDrawable(context, 2131230947);
            if (drawable != null) {
                // ImageSpan sizes itself from the drawable bounds, so both drawables get bounds.
                // The inset adds 2dp on every side, so the outer size grows: for example a 24px
                // icon with a 4px inset gives 32px.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ColorFilterUtils.tintDrawable(2131099717, context, drawable);
                InsetDrawable insetDrawable = new InsetDrawable(drawable, AppInfoUtils.dpToPx(context, 2.0f));
                insetDrawable.setBounds(0, 0, insetDrawable.getIntrinsicWidth(), insetDrawable.getIntrinsicHeight());
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the image replaces only the appended space.
                titleWithIcon = title.append(" ", new ImageSpan(insetDrawable, 0), 33);
            } else {
                titleWithIcon = null;
            }
            if (titleWithIcon != null) {
                return titleWithIcon;
            }
        }
        return title;
    }

    /**
     * Returns false for code 0 (OK) and true for any other code, so callers can stop on an error.
     * A notification is posted only when notify is true. Its message is picked by code, for
     * example 1 (USER_CANCELED), 7 (ITEM_ALREADY_OWNED) or 12 (NETWORK_ERROR), and a code without
     * its own case gets the default message.
     */
    public final boolean showBillingError(BillingResult billingResult, boolean notify) {
        String message;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            return false;
        }
        if (notify) {
            Context context = this.context;
            String title = context.getString(2131886402);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            switch (responseCode) {
                case -2:
                    message = context.getString(2131886140);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case -1:
                    message = context.getString(2131886146);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case 0:
                    message = context.getString(2131886145);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case 1:
                    message = context.getString(2131886149);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case 2:
                    message = context.getString(2131886147);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case 3:
                    message = context.getString(2131886137);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case 4:
                    message = context.getString(2131886143);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case 5:
                    message = context.getString(2131886138);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case 6:
                    message = context.getString(2131886139);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case 7:
                    message = context.getString(2131886141);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case 8:
                    message = context.getString(2131886142);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                default:
                    message = context.getString(2131886148);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                case 12:
                    message = context.getString(2131886144);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
            }
            DialogUtils.postNotification(context, title, message);
        }
        return true;
    }

    /**
     * Ignores purchases that do not list product "2". The rest follow one of three paths: a state
     * other than purchased is only stored, an acknowledged purchase unlocks at once, and an
     * unacknowledged one is acknowledged first.
     */
    public final void handlePurchase(Purchase purchase, boolean notify) {
        AppLog.info("Billing", "handlePurchase, purchase=" + purchase + ", notify=" + notify, null);
        ArrayList arrayList = new ArrayList(purchase.getProducts());
        if (arrayList.contains("2")) {
            boolean isAcknowledged = true;
            int purchaseState = purchase.getPurchaseState();
            // For state 2 (PENDING) or any other non-purchased state, the optional notification
            // picks its message by whether the state is pending. The row is saved with the
            // acknowledged flag as read, with no unlock.
            if (purchaseState != 1) {
                if (notify) {
                    int message = purchase.getPurchaseState() == 2 ? 2131886399 : 2131886401;
                    DialogUtils.showNotificationByResource(this.context, 2131886403, message);
                }
                try {
                    isAcknowledged = purchase.isAcknowledged();
                } catch (Exception unused) {
                }
                saveBillingEntity(purchase, isAcknowledged);
                return;
            }
            // An unreadable flag counts as acknowledged
            try {
                isAcknowledged = purchase.isAcknowledged();
            } catch (Exception unused2) {
            }
            if (isAcknowledged) {
                unlock(purchase, notify);
                return;
            }
            // The acknowledgement runs asynchronously, and PurchaseAckListener receives this
            // manager, notify and the purchase to continue once the result arrives.
            String token = purchase.getPurchaseToken();
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
            PurchaseAckListener purchaseAckListener = new PurchaseAckListener(this, notify, purchase);
            this.client.acknowledgePurchase(params, purchaseAckListener);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        AppLog.info("Billing", "onBillingServiceDisconnected, retryCount=" + retryCount, null);
        // Post-increment: the first three disconnects see 0, 1 and 2 and reconnect, and the fourth
        // sees 3 and stops. The counter still grows each time.
        if (retryCount++ < 3) {
            this.client.startConnection(this);
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        AppLog.info("Billing", "onBillingSetupFinished, result=" + billingResult, null);
        // Both queries run after setup, with notify false for the purchase query so purchases
        // found at startup are handled without notifications.
        queryPurchases(false);
        queryProductDetails();
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        AppLog.info("Billing", "onPurchasesUpdated, result=" + billingResult + ", size=" + (list != null ? list.size() : -1), null);
        // Only a result code of 0 with a non-null list is processed. Each purchase is then handled
        // with notify true.
        if (billingResult.getResponseCode() != 0 || list == null) {
            return;
        }
        Iterator<Purchase> it = list.iterator();
        while (it.hasNext()) {
            handlePurchase(it.next(), true);
        }
    }

    public final void queryProductDetails() {
        // Asks only for product "2" as type "inapp"; the details arrive in ProductDetailsCallback,
        // built with 10 and this manager.
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId("2").setProductType("inapp").build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(List.of(product)).build();
        ProductDetailsCallback productDetailsCallback = new ProductDetailsCallback(10, this);
        this.client.queryProductDetailsAsync(params, productDetailsCallback);
    }

    public final void queryPurchases(boolean notify) {
        // The notify flag is passed to the listener that receives the owned in-app purchases.
        PurchaseQueryListener purchaseQueryListener = new PurchaseQueryListener(this, notify);
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        this.client.queryPurchasesAsync(params, purchaseQueryListener);
    }

    /**
     * Without a cached one-time offer it shows a notice and calls startConnection, so a later call
     * can find the details. Otherwise it shows a dialog that can't be cancelled, with the
     * formatted price placed into its message. The positive, neutral and dismiss actions are
     * handed to GeminiUiState, DialogActionListener and DismissListener.
     */
    public final void showUnlockDialog(AppCompatActivity activity) {
        ProductDetails priceInfoHolder = this.productDetails;
        ProductDetails.OneTimePurchaseOfferDetails offerInfo = priceInfoHolder != null ? priceInfoHolder.getOneTimePurchaseOfferDetails() : null;
        if (offerInfo == null) {
            DialogUtils.showNotificationByResource(activity, 2131886402, 2131886136);
            startConnection();
            return;
        }
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(2131886134);
        alertDialogBuilder.setMessage(activity.getString(2131886135, 2, 1, offerInfo.getFormattedPrice()));
        alertDialogBuilder.setNegativeButton(2131886163, null);
        GeminiUiState geminiUiState = new GeminiUiState(this, activity);
        alertDialogBuilder.setPositiveButton(2131886189, geminiUiState);
        DialogActionListener dialogActionListener = new DialogActionListener(2, this);
        alertDialogBuilder.setNeutralButton(2131886425, dialogActionListener);
        alertDialogBuilder.setOnDismissListener(new DismissListener(this));
        alertDialogBuilder.create().show();
    }

    public final void startConnection() {
        BillingClient billingClient = this.client;
        // A ready client only refreshes purchases and details. Otherwise it connects only in state
        // 0 (DISCONNECTED), resetting retryCount so the new connection gets its full three
        // retries. States 1 (CONNECTING) and 3 (CLOSED) are logged and left alone.
        if (!billingClient.isReady()) {
            int connectionState = billingClient.getConnectionState();
            AppLog.info("Billing", "startConnection, connectionState=" + connectionState, null);
            if (connectionState == 0) {
                this.retryCount = 0;
                billingClient.startConnection(this);
                return;
            }
            return;
        }
        AppLog.info("Billing", "startConnection, client is ready", null);
        queryPurchases(false);
        queryProductDetails();
    }

    /**
     * Saves the purchase as acknowledged, then dispatches a LauncherEvent to PremiumStore with
     * false. Any Throwable, for example from an unset DatabaseHolder.INSTANCE, is logged and not
     * rethrown. When notify is set, the error's stack trace is posted as the notification text.
     */
    public final void unlock(Purchase purchase, boolean notify) {
        Context context = this.context;
        AppLog.info("Billing", "unlock, notify=" + notify, null);
        try {
            saveBillingEntity(purchase, true);
            LauncherEvent premiumFlag = new LauncherEvent();
            PremiumStore.INSTANCE.dispatch(premiumFlag, false);
            if (notify) {
                DialogUtils.showNotificationByResource(context, 2131886404, 2131886400);
            }
        } catch (Throwable throwable) {
            AppLog.error("Billing", "unlock", throwable);
            if (notify) {
                String title = context.getString(2131886402);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String stackTraceString = Log.getStackTraceString(throwable);
                Intrinsics.checkNotNullExpressionValue(stackTraceString, "getStackTraceString(...)");
                DialogUtils.postNotification(context, title, stackTraceString);
            }
        }
    }
}
