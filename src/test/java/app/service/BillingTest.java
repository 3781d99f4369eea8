package app.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.ProductDetailsCallback;
import app.core.AppContainer;
import app.core.DatabaseHolder;
import app.event.PremiumStore;
import app.launcher.CheckListFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.app.MainActivity;
import io.github.fensalio.talsanex.database.entity.BillingEntity;
import io.github.fensalio.talsanex.database.entity.DBBillingEntity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** Issue 6: the premium item, the purchase path and the premium gate, with no Play Store here. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private MainActivity activity;
    private BillingManager billing;
    private ShadowNotificationManager notifications;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Let work posted during start-up run before the billing manager and the notification
        // service are read.
        shadowOf(getMainLooper()).idle();
        billing = AppContainer.get();
        notifications = shadowOf(activity.getSystemService(NotificationManager.class));
        // The store takes a Kotlin class and a Kotlin function, so the class is looked up through
        // Reflection and the listener returns Unit.
        PremiumStore.observe(activity, Reflection.getOrCreateKotlinClass(LauncherEvent.class), event -> {
            events.add(event);
            return Unit.INSTANCE;
        });
        // Deliver the replayed event now. Left pending, it would arrive after the clear below and
        // be counted by a test.
        shadowOf(getMainLooper()).idle();
        // The bus keeps the last event of each kind and hands it to each new observer.
        events.clear();
    }

    /**
     * Builds a Purchase from the JSON Google Play returns for one. Below, purchaseState 0 is read
     * as purchased and 4 as pending.
     */
    private static Purchase purchase(String productId, int state, boolean acknowledged) throws Exception {
        JSONObject json = new JSONObject().put("orderId", "GPA.0000-1111").put("packageName", "io.github.fensalio.talsanex")
                .put("productId", productId).put("purchaseTime", 1700000000000L).put("purchaseState", state)
                .put("purchaseToken", "token-" + state).put("acknowledged", acknowledged);
        return new Purchase(json.toString(), "signature");
    }

    private String lastMessage() {
        // Billing messages are posted under notification id 1, so each one replaces the last. Null
        // means nothing was posted.
        Notification notification = notifications.getNotification(1);
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private MenuItem premiumItem() {
        CheckListFragment launcher = (CheckListFragment) activity.currentFragment.getCurrentChild();
        return launcher.getToolbar().getMenu().findItem(R.id.menu_launcher_premium);
    }

    /**
     * The premium badge is exactly one ImageSpan in the title. A plain String, or a title with no
     * span, counts as unbadged.
     */
    private static boolean badged(CharSequence title) {
        return title instanceof Spanned && ((Spanned) title).getSpans(0, title.length(), ImageSpan.class).length == 1;
    }

    /**
     * Without Google Play no product is loaded: the item says so and connects again, which, failing
     * here, is retried three times.
     */
    @Test
    public void premiumItemPostsNotLoadedAndReconnects() {
        // One failing reconnect must move the count from 3 to exactly 4, as asserted below.
        billing.retryCount = 3;
        CheckListFragment launcher = (CheckListFragment) activity.currentFragment.getCurrentChild();
        assertTrue(launcher.getToolbar().getMenu().performIdentifierAction(R.id.menu_launcher_premium, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.billing_product_not_loaded), lastMessage());
        assertEquals(4, billing.retryCount);
        assertFalse(billing.client.isReady());
        assertFalse(BillingManager.isPurchased());
    }

    /**
     * With the product's details as Google Play hands them over, the item opens the unlock dialog
     * with the price; Buy starts the purchase flow and Restore queries purchases, both of which
     * report here that Google Play is not connected, and neither unlocks.
     */
    @Test
    public void unlockDialogOffersTheProduct() throws Exception {
        // priceAmountMicros is the price times one million: 1.99 gives 1,990,000.
        JSONObject offer = new JSONObject().put("formattedPrice", "$1.99").put("priceAmountMicros", 1990000L)
                .put("priceCurrencyCode", "USD").put("offerIdToken", "offer-token");
        String json = new JSONObject().put("productId", "2").put("type", "inapp").put("title", "Premium")
                .put("name", "Premium").put("description", "Premium features").put("oneTimePurchaseOfferDetails", offer).toString();
        // ProductDetails has no public constructor taking JSON, so the private one is opened.
        Constructor<ProductDetails> parse = ProductDetails.class.getDeclaredConstructor(String.class);
        parse.setAccessible(true);
        // Hands the callback an OK response with this one product, as a successful query would.
        new ProductDetailsCallback(10, billing).onProductDetailsResponse(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), List.of(parse.newInstance(json)));

        // Positive is Buy and neutral is Restore. Each round runs the whole path from the menu
        // item through the dialog.
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL}) {
            // Clear the previous round's message, so lastMessage reads only what this click
            // posted.
            activity.getSystemService(NotificationManager.class).cancelAll();
            CheckListFragment launcher = (CheckListFragment) activity.currentFragment.getCurrentChild();
            assertTrue(launcher.getToolbar().getMenu().performIdentifierAction(R.id.menu_launcher_premium, 0));
            shadowOf(getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("$1.99"));
            dialog.getButton(button).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertEquals(activity.getString(R.string.billing_response_service_disconnected), lastMessage());
        }
        assertFalse(BillingManager.isPurchased());
    }

    @Test
    public void purchasedPurchaseUnlocks() throws Exception {
        assertFalse(badged(premiumItem().getTitle()));
        // A purchased, acknowledged purchase of product "2" unlocks at once, stores its row with
        // the order id and posts one event.
        billing.handlePurchase(purchase("2", 0, true), true);
        shadowOf(getMainLooper()).idle();
        assertTrue(BillingManager.isPurchased());
        BillingEntity row = DatabaseHolder.INSTANCE.getFirstObject(DBBillingEntity.allFields(), "billing", DBBillingEntity.produceId.eq("2"));
        assertEquals("GPA.0000-1111", row.getOrderId());
        assertEquals(1, events.size());
        assertTrue(badged(billing.buildTitle()));
        assertTrue(badged(premiumItem().getTitle()));
        assertEquals(activity.getString(R.string.purchase_unlocked_message), lastMessage());
    }

    @Test
    public void pendingPurchaseDoesNotUnlock() throws Exception {
        // A pending purchase is stored with its state but posts no event and leaves the title
        // unbadged.
        billing.handlePurchase(purchase("2", 4, false), true);
        shadowOf(getMainLooper()).idle();
        assertFalse(BillingManager.isPurchased());
        assertEquals(Purchase.PurchaseState.PENDING,
                DatabaseHolder.INSTANCE.getFirstObject(DBBillingEntity.allFields(), "billing", DBBillingEntity.produceId.eq("2")).getPurchaseState());
        assertTrue(events.isEmpty());
        assertFalse(badged(billing.buildTitle()));
        assertEquals(activity.getString(R.string.purchase_pending_message), lastMessage());
    }

    /**
     * Purchase-state rules: a purchase of another product is ignored, and a purchase that Google
     * Play has not yet acknowledged unlocks only once the acknowledgement goes through, which here,
     * unconnected, it does not.
     */
    @Test
    public void purchaseStateRules() throws Exception {
        // Product "1" is not the premium item, so nothing is posted and nothing is stored.
        billing.handlePurchase(purchase("1", 0, true), true);
        assertNull(lastMessage());
        assertNull(DatabaseHolder.INSTANCE.getFirstObject(DBBillingEntity.allFields(), "billing", DBBillingEntity.produceId.eq("2")));

        // Purchased but not acknowledged: the client is disconnected here, so the acknowledgement
        // fails, the disconnected message is posted and nothing unlocks.
        billing.handlePurchase(purchase("2", 0, false), true);
        shadowOf(getMainLooper()).idle();
        assertEquals(BillingClient.ConnectionState.DISCONNECTED, billing.client.getConnectionState());
        assertEquals(activity.getString(R.string.billing_response_service_disconnected), lastMessage());
        assertFalse(BillingManager.isPurchased());
        assertTrue(events.isEmpty());
    }
}
