/*
 * Handles two AiFragment callbacks: toolbar menu clicks and window insets for the list. The insets
 * path pads the list so its content starts below the action bar plus the top inset and ends above
 * the bottom inset, then consumes the insets. The menu path opens the unlock dialog from the
 * shared BillingManager or navigates to AppSettingsFragment.
 */
package app.ai;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.service.BillingManager;
import app.core.AppInfoUtils;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import app.settings.AppSettingsFragment;

import io.github.fensalio.talsanex.app.MainApplication;

import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;

public final class AiToolbarListener implements OnMenuItemClickListener, OnApplyWindowInsetsListener {
    public final AiFragment fragment;

    public AiToolbarListener(AiFragment aiFragment) {
        this.fragment = aiFragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AiFragment aiFragment = this.fragment;
        Intrinsics.checkNotNullParameter(aiFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "v");
        Insets statusAndNavigationBars = insets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(statusAndNavigationBars, "getInsets(...)");
        Context context = aiFragment.requireContext();
        TypedValue value = new TypedValue();
        // height from the theme attribute, 56dp when it is not set
        boolean attr = context.getTheme().resolveAttribute(2130968581, value, true);
        // Example: a 56dp height at density 2.0 gives 112px, and with a 48px top inset the top
        // padding becomes 160px.
        int actionBarHeight = attr
            ? TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics())
            : AppInfoUtils.dpToPx(context, 56.0f);
        // Start and end padding are kept, and top and bottom are set outright, so repeated inset
        // dispatches do not add up.
        view.setPaddingRelative(view.getPaddingStart(), actionBarHeight + statusAndNavigationBars.top, view.getPaddingEnd(), statusAndNavigationBars.bottom);
        // Consumed insets are not passed on to the list's children.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        AiFragment aiFragment = this.fragment;
        if (itemId == 2131296356) {
            // No dialog is shown when the fragment has no activity.
            androidx.appcompat.app.AppCompatActivity act = (androidx.appcompat.app.AppCompatActivity) aiFragment.getActivity();
            if (act != null) {
                MainApplication application = MainApplication.instance;
                BillingManager controller = MainApplication.serviceLocator;
                controller.showUnlockDialog(act);
            }
        } else if (itemId == 2131296737) {
            aiFragment.openFragment(Reflection.getOrCreateKotlinClass(AppSettingsFragment.class), null);
        }
        // Returns true for every item, including unknown ids, so the click always counts as
        // handled.
        return true;
    }
}
