package app.service;

import A1.ProductDetailsCallback;

import E2.Dispatcher;

import G.DrawableLoader;

import G5.JsonArray;
import G5.JsonWrapper;

import H0.TimeoutRunnable;

import J1.ProductParamsBuilder;

import L4.Intrinsics;

import R3.AppLog;
import R3.DialogActionListener;

import S3.PremiumStore;

import W1.DialogUtils;

import X1.AppInfoUtils;
import X1.ColorFilterUtils;
import X1.DatabaseHolder;
import X1.ProductListQuery;

import a5.Unit;

import h.AlertParams;
import h.BaseActivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.tencent.wcdb.core.HandleORMOperation;
import com.tencent.wcdb.winq.Expression;
import com.tencent.wcdb.winq.Order;
import com.tencent.wcdb.winq.OrderingTerm;

import io.github.fensalio.talsanex.database.entity.BillingEntity;
import io.github.fensalio.talsanex.database.entity.DBBillingEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import m1.BillingClient;
import m1.BillingResponses;
import m1.BillingResult;
import m1.BillingResultFactory;
import m1.BillingTask;
import m1.OfferInfo;
import m1.PriceInfoHolder;
import m1.ProductParams;
import m1.QueryParams;

import o2.AlertDialogBuilder;

public final class BillingManager {
    public final BillingClient client;
    public final Context context;
    public int retryCount;
    public PriceInfoHolder billingClient;

    public BillingManager(Context context) {
        Intrinsics.e(context, "context");
        this.context = context;
        Dispatcher dispatcher = new Dispatcher(12);
        this.client = new BillingClient(dispatcher, context, this);
    }

    public static void saveBillingEntity(Purchase purchase, boolean acknowledged) {
        BillingEntity billingEntity = new BillingEntity();
        billingEntity.setProduceId("2");
        JsonWrapper json = purchase.c;
        String orderId = json.k("orderId", "");
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
        }
        if (orderId == null) {
            orderId = "";
        }
        billingEntity.setOrderId(orderId);
        billingEntity.setPurchaseState(purchase.a());
        json.getClass();
        long purchaseTime = 0;
        try {
            purchaseTime = json.e("purchaseTime");
        } catch (Exception unused) {
        }
        billingEntity.setPurchaseTime(purchaseTime);
        billingEntity.setAcknowledged(acknowledged);
        String originalJson = purchase.a;
        Intrinsics.d(originalJson, "getOriginalJson(...)");
        billingEntity.setOriginalJson(originalJson);
        billingEntity.setTimestamp(System.currentTimeMillis());
        HandleORMOperation handleORMOperation = DatabaseHolder.a;
        if (handleORMOperation != null) {
            handleORMOperation.insertOrReplaceObject(billingEntity, DBBillingEntity.allFields(), "billing");
        } else {
            Intrinsics.i("INSTANCE");
            throw null;
        }
    }

    public static boolean isPurchased() {
        Expression expression = DBBillingEntity.produceId.eq("2").and(DBBillingEntity.purchaseState.eq(1)).and(DBBillingEntity.isAcknowledged.eq(true));
        Intrinsics.d(expression, "and(...)");
        OrderingTerm orderingTerm = DBBillingEntity.purchaseTime.order(Order.Desc);
        Intrinsics.d(orderingTerm, "order(...)");
        HandleORMOperation handleORMOperation = DatabaseHolder.a;
        if (handleORMOperation != null) {
            return ((BillingEntity) handleORMOperation.getFirstObject(DBBillingEntity.allFields(), "billing", expression, orderingTerm)) != null;
        }
        Intrinsics.i("INSTANCE");
        throw null;
    }

    public final SpannableStringBuilder buildTitle() {
        SpannableStringBuilder titleWithIcon;
        Context context = this.context;
        SpannableStringBuilder title = new SpannableStringBuilder(context.getString(2131886134));
        if (isPurchased()) {
            Drawable drawable = DrawableLoader.b(context, 2131230947);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ColorFilterUtils.tintDrawable(2131099717, context, drawable);
                InsetDrawable insetDrawable = new InsetDrawable(drawable, AppInfoUtils.dpToPx(context, 2.0f));
                insetDrawable.setBounds(0, 0, insetDrawable.getIntrinsicWidth(), insetDrawable.getIntrinsicHeight());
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

    public final boolean showBillingError(BillingResult billingResult, boolean notify) {
        String message;
        int responseCode = billingResult.b;
        if (responseCode == 0) {
            return false;
        }
        if (notify) {
            Context context = this.context;
            String title = context.getString(2131886402);
            Intrinsics.d(title, "getString(...)");
            switch (responseCode) {
                case -2:
                    message = context.getString(2131886140);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case -1:
                    message = context.getString(2131886146);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case 0:
                    message = context.getString(2131886145);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case 1:
                    message = context.getString(2131886149);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case 2:
                    message = context.getString(2131886147);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case 3:
                    message = context.getString(2131886137);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case 4:
                    message = context.getString(2131886143);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case 5:
                    message = context.getString(2131886138);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case 6:
                    message = context.getString(2131886139);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case 7:
                    message = context.getString(2131886141);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case 8:
                    message = context.getString(2131886142);
                    Intrinsics.d(message, "getString(...)");
                    break;
                default:
                    message = context.getString(2131886148);
                    Intrinsics.d(message, "getString(...)");
                    break;
                case 12:
                    message = context.getString(2131886144);
                    Intrinsics.d(message, "getString(...)");
                    break;
            }
            DialogUtils.b(context, title, message);
        }
        return true;
    }

    public final void handlePurchase(Purchase purchase, boolean notify) {
        AppLog.f("Billing", "handlePurchase, purchase=" + purchase + ", notify=" + notify, null);
        purchase.getClass();
        ArrayList arrayList = new ArrayList();
        JsonWrapper json = purchase.c;
        if (json.a.containsKey("productIds")) {
            JsonArray productIds = json.i("productIds");
            if (productIds != null) {
                for (int i = 0; i < productIds.l.size(); i++) {
                    Object item = productIds.h(i);
                    arrayList.add(JsonWrapper.b.equals(item) ? "" : item.toString());
                }
            }
        } else if (json.a.containsKey("productId")) {
            arrayList.add(json.k("productId", ""));
        }
        if (arrayList.contains("2")) {
            boolean isAcknowledged = true;
            int purchaseState = purchase.a();
            if (purchaseState != 1) {
                if (notify) {
                    int message = purchase.a() == 2 ? 2131886399 : 2131886401;
                    DialogUtils.a(this.context, 2131886403, message);
                }
                json.getClass();
                try {
                    isAcknowledged = json.b("acknowledged");
                } catch (Exception unused) {
                }
                saveBillingEntity(purchase, isAcknowledged);
                return;
            }
            json.getClass();
            // An unreadable flag counts as acknowledged
            try {
                isAcknowledged = json.b("acknowledged");
            } catch (Exception unused2) {
            }
            if (isAcknowledged) {
                unlock(purchase, notify);
                return;
            }
            String token = json.k("token", json.k("purchaseToken", ""));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            Unit unit = new Unit(2);
            unit.m = token;
            PurchaseAckListener purchaseAckListener = new PurchaseAckListener(this, notify, purchase);
            BillingClient billingClient = this.client;
            if (!billingClient.a()) {
                BillingResult billingResult = BillingResponses.j;
                billingClient.h(BillingResultFactory.a(2, 3, billingResult));
                purchaseAckListener.a(billingResult);
            } else {
                if (TextUtils.isEmpty(unit.m)) {
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Please provide a valid purchase token.");
                    BillingResult billingResult2 = BillingResponses.g;
                    billingClient.h(BillingResultFactory.a(26, 3, billingResult2));
                    purchaseAckListener.a(billingResult2);
                } else if (!billingClient.l) {
                    BillingResult billingResult3 = BillingResponses.b;
                    billingClient.h(BillingResultFactory.a(27, 3, billingResult3));
                    purchaseAckListener.a(billingResult3);
                } else if (billingClient.g(new BillingTask(billingClient, unit, purchaseAckListener, 3), 30000L, new TimeoutRunnable(billingClient, purchaseAckListener, 27, false), billingClient.c()) == null) {
                    BillingResult errorResult = billingClient.e();
                    billingClient.h(BillingResultFactory.a(25, 3, errorResult));
                    purchaseAckListener.a(errorResult);
                }
            }
        }
    }

    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.e(billingResult, "result");
        AppLog.f("Billing", "onBillingSetupFinished, result=" + billingResult, null);
        queryPurchases(false);
        queryProductDetails();
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.e(billingResult, "result");
        AppLog.f("Billing", "onPurchasesUpdated, result=" + billingResult + ", size=" + (list != null ? list.size() : -1), null);
        if (billingResult.b != 0 || list == null) {
            return;
        }
        Iterator<Purchase> it = list.iterator();
        while (it.hasNext()) {
            handlePurchase(it.next(), true);
        }
    }

    public final void queryProductDetails() {
        ProductParamsBuilder productParamsBuilder = new ProductParamsBuilder();
        productParamsBuilder.a = "2";
        productParamsBuilder.b = "inapp";
        ProductParams productParams = new ProductParams(productParamsBuilder);
        QueryParams queryParams = new QueryParams();
        List productList = ProductListQuery.b(productParams);
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        Iterator it = productList.iterator();
        while (it.hasNext()) {
            ProductParams productParams2 = (ProductParams) it.next();
            if (!"play_pass_subs".equals(productParams2.b)) {
                hashSet.add(productParams2.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        queryParams.a = com.google.android.gms.internal.play_billing.e_2.m(productList);
        QueryParams queryParams2 = new QueryParams();
        queryParams2.a = queryParams.a;
        ProductDetailsCallback productDetailsCallback = new ProductDetailsCallback(10, this);
        BillingClient billingClient = this.client;
        if (!billingClient.a()) {
            BillingResult billingResult = BillingResponses.j;
            billingClient.h(BillingResultFactory.a(2, 7, billingResult));
            productDetailsCallback.b(billingResult, new ArrayList());
        } else if (!billingClient.p) {
            com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Querying product details is not supported.");
            BillingResult billingResult2 = BillingResponses.o;
            billingClient.h(BillingResultFactory.a(20, 7, billingResult2));
            productDetailsCallback.b(billingResult2, new ArrayList());
        } else if (billingClient.g(new BillingTask(billingClient, queryParams2, productDetailsCallback, 0), 30000L, new TimeoutRunnable(billingClient, productDetailsCallback, 25, false), billingClient.c()) == null) {
            BillingResult errorResult = billingClient.e();
            billingClient.h(BillingResultFactory.a(25, 7, errorResult));
            productDetailsCallback.b(errorResult, new ArrayList());
        }
    }

    public final void queryPurchases(boolean notify) {
        PurchaseQueryListener purchaseQueryListener = new PurchaseQueryListener(this, notify);
        BillingClient billingClient = this.client;
        billingClient.getClass();
        if (!billingClient.a()) {
            BillingResult billingResult = BillingResponses.j;
            billingClient.h(BillingResultFactory.a(2, 9, billingResult));
            purchaseQueryListener.a(billingResult, com.google.android.gms.internal.play_billing.h_2.p);
        } else if (TextUtils.isEmpty("inapp")) {
            com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Please provide a valid product type.");
            BillingResult billingResult2 = BillingResponses.e;
            billingClient.h(BillingResultFactory.a(50, 9, billingResult2));
            purchaseQueryListener.a(billingResult2, com.google.android.gms.internal.play_billing.h_2.p);
        } else if (billingClient.g(new BillingTask(billingClient, "inapp", purchaseQueryListener, 1), 30000L, new TimeoutRunnable(billingClient, purchaseQueryListener, 24, false), billingClient.c()) == null) {
            BillingResult errorResult = billingClient.e();
            billingClient.h(BillingResultFactory.a(25, 9, errorResult));
            purchaseQueryListener.a(errorResult, com.google.android.gms.internal.play_billing.h_2.p);
        }
    }

    public final void showUnlockDialog(BaseActivity activity) {
        PriceInfoHolder priceInfoHolder = this.billingClient;
        OfferInfo offerInfo = priceInfoHolder != null ? priceInfoHolder.a() : null;
        if (offerInfo == null) {
            DialogUtils.a(activity, 2131886402, 2131886136);
            startConnection();
            return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        AlertParams alertParams = (AlertParams) alertDialogBuilder.n;
        alertParams.m = false;
        alertParams.d = alertParams.a.getText(2131886134);
        alertParams.f = activity.getString(2131886135, 2, 1, offerInfo.a);
        alertParams.i = alertParams.a.getText(2131886163);
        alertParams.j = null;
        GeminiUiState geminiUiState = new GeminiUiState(this, activity);
        alertParams.g = alertParams.a.getText(2131886189);
        alertParams.h = geminiUiState;
        DialogActionListener dialogActionListener = new DialogActionListener(2, this);
        alertParams.k = alertParams.a.getText(2131886425);
        alertParams.l = dialogActionListener;
        alertParams.n = new DismissListener(this);
        alertDialogBuilder.e().show();
    }

    public final void startConnection() {
        BillingClient billingClient = this.client;
        if (!billingClient.a()) {
            int connectionState = billingClient.a;
            AppLog.f("Billing", "startConnection, connectionState=" + connectionState, null);
            if (connectionState == 0) {
                this.retryCount = 0;
                billingClient.b(this);
                return;
            }
            return;
        }
        AppLog.f("Billing", "startConnection, client is ready", null);
        queryPurchases(false);
        queryProductDetails();
    }

    public final void unlock(Purchase purchase, boolean notify) {
        Context context = this.context;
        AppLog.f("Billing", "unlock, notify=" + notify, null);
        try {
            saveBillingEntity(purchase, true);
            PremiumFlag premiumFlag = new PremiumFlag();
            PremiumStore.a.h(premiumFlag, false);
            if (notify) {
                DialogUtils.a(context, 2131886404, 2131886400);
            }
        } catch (Throwable throwable) {
            AppLog.e("Billing", "unlock", throwable);
            if (notify) {
                String title = context.getString(2131886402);
                Intrinsics.d(title, "getString(...)");
                String stackTraceString = Log.getStackTraceString(throwable);
                Intrinsics.d(stackTraceString, "getStackTraceString(...)");
                DialogUtils.b(context, title, stackTraceString);
            }
        }
    }
}
