/*
 * Pairs an int variant with a target object; each interface method casts target to the type its
 * variant expects, so a wrong pairing fails with ClassCastException only when the method runs. The
 * database variants of a() run inside a transaction on the store's database. In variant 17, a
 * ProductDetailsCallback(0, store) reads the per-transport counts through apply before the old
 * events are deleted. The default branch of a() uses ConfigurableCallback(0) to list transport
 * contexts. The other methods handle a billing response, window insets, toolbar menu clicks, focus
 * state, a database helper factory and plain forwarding to a function.
 */
package app.callbacks

import A1.c_2
import A1.d_2
import A1.h_2
import A1.n_2
import A1.p_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import android.database.Cursor
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.ai.DeleteKeyboardExtensionCoroutine
import app.ai.KeyboardExtensionEditFragment
import app.ai.KeyboardExtensionsViewModel
import app.core.AppInfoUtils
import app.fragment.BaseFragment
import app.fragment.BaseSearchBarFragment
import app.screenshot.ScreenshotPagerFragment
import app.service.BillingManager
import app.settings.SettingsFragment
import app.support.AppLog
import app.toolbar.ToolbarFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchBar
import io.github.fensalio.talsanex.app.MainActivity
import java.util.ArrayList
import java.util.HashMap

/**
 * Several small callbacks in one class; [variant] selects what each method does
 * and [target] is the object it works on.
 */
class ProductDetailsCallback : n_2, OnApplyWindowInsetsListener, u0.a_2, R.s_2,
    b2.d_2, Toolbar.OnMenuItemClickListener, B1.b_2, ProductDetailsResponseListener {

    @JvmField val variant: Int
    /**
     * Neither field is checked at construction; each method casts target when it runs.
     */
    @JvmField val target: Any?

    constructor() {
        variant = 12
        target = n5.b_2.d
    }

    constructor(variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
    }

    override fun a(): Any? {
        return when (variant) {
            16 -> {
                val store = (target as c_2) as p_2
                val metricsBuilder = Q0.i(17)
                val droppedEvents = HashMap<Any?, Any?>()
                val database = store.b()
                database.beginTransaction()
                try {
                    // setTransactionSuccessful is reached only if the query and callback finish
                    // without throwing, so on failure endTransaction rolls back; the result of
                    // p_2.w is returned as w1.a_2.
                    val metrics = p_2.w(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf()
                        ),
                        h_2(store, droppedEvents, metricsBuilder, 2)
                    ) as w1.a_2
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            17 -> {
                val store = (target as d_2) as p_2
                // Example: if store.m.a() returns 1,000,000 and store.o.d is 600,000, the cutoff
                // is 400,000, and events with timestamp_ms below it are counted and then deleted.
                val cutoff = store.m.a() - store.o.d
                val database = store.b()
                database.beginTransaction()
                try {
                    val queryArgs = arrayOf(cutoff.toString())
                    // The counts are read before the delete in the same transaction, so they cover
                    // the same rows; apply on the new callback records each count as
                    // MESSAGE_TOO_OLD.
                    p_2.w(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            queryArgs
                        ),
                        ProductDetailsCallback(0, store)
                    )
                    // SQLiteDatabase.delete returns the number of deleted rows, and that count
                    // becomes the result of a().
                    val changes = database.delete("events", "timestamp_ms < ?", queryArgs)
                    database.setTransactionSuccessful()
                    changes
                } finally {
                    database.endTransaction()
                }
            }
            18 -> {
                val store = (target as z1.j_2).i as p_2
                val database = store.b()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event records and stamping last_metrics_upload_ms with
                    // the current store.m.a() share one transaction, so either both take effect or
                    // neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                            store.m.a()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                // ConfigurableCallback(0) runs the distinct-context query, and each context it
                // returns is passed to uploader.c.a with 1 and false.
                val uploader = target as z1.l_2
                @Suppress("UNCHECKED_CAST")
                for (context in (uploader.b as p_2).d(ConfigurableCallback(0)) as Iterable<t1.i>) {
                    uploader.c.a(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * Expects rows shaped like the variant 17 query, with the count in column 0 and transport_name
     * in column 1; target must be the store.
     */
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        val store = target as p_2
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.i(count, w1.c_2.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    /**
     * Logs the status and list size; only the first product is kept, and an empty list leaves any
     * earlier productDetails in place.
     */
    override fun onProductDetailsResponse(status: BillingResult, result: List<ProductDetails>) {
        val billing = target as BillingManager
        val size = result.size
        AppLog.info("Billing", "onProductDetailsResponse, result=$status, size=$size", null)
        if (result.isNotEmpty()) {
            billing.productDetails = result.get(0)
        }
    }

    /**
     * In the non-2 branch, importantForAccessibility changes only when the delegate has an
     * editText whose input type is 0: mode 2 when enabled, 1 otherwise.
     */
    fun applyFocusState(enabled: Boolean) {
        when (variant) {
            2 -> (target as SearchBar).isFocusableInTouchMode = enabled
            else -> {
                val delegate = target as I2.j_2
                val editText = delegate.h
                if (editText != null && editText.getInputType() == 0) {
                    val mode = if (enabled) 2 else 1
                    delegate.d.setImportantForAccessibility(mode)
                }
            }
        }
    }

    /**
     * A null or empty database name throws IllegalArgumentException before any helper is built; a
     * valid name is passed on with both flags true.
     */
    override fun e(configuration: i3.e_2): u0.b_2 {
        val context = target as Context
        val callback = configuration.e as H.d_2
        val name = configuration.d as String?
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        return v0.g_2(context, name, callback, true, true)
    }

    /**
     * Returns the drag handle's own performClick result.
     */
    override fun f(view: View): Boolean {
        val bottomSheetDragHandleView = target as BottomSheetDragHandleView
        return bottomSheetDragHandleView.performClick()
    }

    /**
     * Variant 1 example: if dpToPx gives 32 for 16dp and the top inset is 24, the top margin
     * becomes 56.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (variant) {
            1 -> {
                val fragment: BaseFragment = target as BaseSearchBarFragment
                val systemBars = insets.getInsets(7)
                val px = AppInfoUtils.dpToPx(fragment.requireContext(), 16.0f) + systemBars.top
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = px
                view.layoutParams = lp
                WindowInsetsCompat.CONSUMED
            }
            6 -> {
                val fragment = target as ScreenshotPagerFragment
                val systemBars = insets.getInsets(7)
                AppLog.debug("ScreenshotPagerFragment", "onApplyWindowInsets, insets=" + systemBars, null)
                // The first dispatch passes the insets to the adapter, moves the fragment root
                // below the top inset and hides the bars. Clearing firstLoad afterwards makes
                // later dispatches go to the else branch.
                if (fragment.firstLoad) {
                    fragment.adapter.insetsProvider = systemBars
                    val pagerView = fragment.requireView()
                    val lp = pagerView.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = systemBars.top
                    pagerView.layoutParams = lp
                }
                if (fragment.firstLoad) {
                    fragment.windowInsetsController?.hide(7)
                } else {
                    // Each later dispatch posts another delayed hideBarsRunnable; earlier posts
                    // are not removed here.
                    fragment.mainHandler.postDelayed(fragment.hideBarsRunnable, 5000L)
                }
                fragment.firstLoad = false
                WindowInsetsCompat.CONSUMED
            }
            7 -> {
                val fragment: BaseFragment = target as SettingsFragment
                val systemBars = insets.getInsets(7)
                val context = fragment.requireContext()
                // Top padding is the top inset plus the theme height, or 56dp when the attribute
                // does not resolve; bottom padding is the bottom inset, and start and end padding
                // are kept.
                val typedValue = TypedValue()
                // Height from the theme attribute, else 56dp.
                val px = if (context.theme.resolveAttribute(
                        2130968581, typedValue, true
                    )
                ) {
                    TypedValue.complexToDimensionPixelSize(
                        typedValue.data, context.getResources().getDisplayMetrics()
                    )
                } else {
                    AppInfoUtils.dpToPx(context, 56.0f)
                }
                view.setPaddingRelative(
                    view.getPaddingStart(), systemBars.top + px, view.getPaddingEnd(), systemBars.bottom
                )
                WindowInsetsCompat.CONSUMED
            }
            else -> {
                // The fallback variant puts the view 16dp above the bottom inset and 16dp in from
                // the start edge.
                val activity = target as MainActivity
                val systemBars = insets.getInsets(7)
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = AppInfoUtils.dpToPx(activity, 16.0f) + systemBars.bottom
                lp.marginStart = AppInfoUtils.dpToPx(activity, 16.0f)
                view.layoutParams = lp
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Every item returns true, so the click is always reported as handled, including ids that no
     * branch matches.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (variant) {
            14 -> {
                val fragment = target as KeyboardExtensionEditFragment
                // For this item, vibration and refreshToolbar run even when keyboardExtensionId is
                // null and no delete is launched.
                if (item.itemId == 2131296418) {
                    val keyboardExtensionId = fragment.keyboardExtensionId
                    if (keyboardExtensionId != null) {
                        val viewModel = fragment.viewModel.value as KeyboardExtensionsViewModel
                        AppLog.info("KeyboardExtensionsViewModel", "delete, keyboardExtensionId=$keyboardExtensionId", null)
                        val scope = viewModel.viewModelScope
                        val deleteBlock = DeleteKeyboardExtensionCoroutine(keyboardExtensionId, null)
                        // The delete runs asynchronously on the view model's dispatcher, so
                        // refreshToolbar below does not wait for it to finish.
                        scope.launch(viewModel.dispatcher, block = deleteBlock as suspend CoroutineScope.() -> Unit)
                    }
                    // getSystemService can return null, so the vibration is skipped when no
                    // Vibrator is available.
                    val vibrator = ContextCompat.getSystemService(fragment.requireContext(), Vibrator::class.java)
                    if (vibrator != null) {
                        vibrator.vibrate(VibrationEffect.createPredefined(2))
                    }
                    fragment.refreshToolbar()
                }
            }
            else -> {
                val fragment = target as ToolbarFragment
                val itemId = item.itemId
                // Ids other than these two leave the selection unchanged.
                if (itemId == 2131296744) {
                    fragment.getViewModel().setSelected(true)
                } else if (itemId == 2131296498) {
                    fragment.getViewModel().setSelected(false)
                }
            }
        }
        return true
    }

    /**
     * target must be a one-argument function; the value is passed through and the function's
     * result is discarded.
     */
    override fun u(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val function = target as kotlin.jvm.functions.Function1<Any?, *>
        function.invoke(o)
    }
}
