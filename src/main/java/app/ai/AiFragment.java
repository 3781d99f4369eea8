/*
 * Shows the AI settings screen as a RecyclerView of rows rebuilt from preferences.
 * createContentView inflates the layout and stores the list in binding, and setupContent reads
 * binding, so it relies on createContentView having run first. setupContent then wires the toolbar
 * menu, the adapter, the inset padding and a LauncherEvent observer. buildItems makes a fresh list
 * on each call. onResume, onHiddenChanged when the screen becomes visible, and
 * onSharedPreferenceChanged for two keys all resubmit that list to the same adapter, while
 * AiFragmentLambda and AiToolbarListener keep a reference back to this fragment to reach its
 * toolbar, context and child fragment manager.
 */
package app.ai;

import androidx.core.view.ViewCompat;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.support.AppLog;
import app.support.AppPreferences;

import app.event.PremiumStore;

import androidx.viewbinding.ViewBindings;

import app.settings.SettingsItem;

import app.action.ActionHandler;

import app.format.ApiKeyMasker;

import app.option.SwitchItem;

import app.service.BillingManager;

import app.fragment.BaseToolbarFragment;

import app.screenshot.ListAdapter;

import app.service.LauncherEvent;

import p0.L;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.github.fensalio.talsanex.app.MainApplication;
import io.github.fensalio.talsanex.widget.recycler.FixLinearLayoutManager;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class AiFragment extends BaseToolbarFragment {
    /**
     * Holds the inflated root and its list; it is null until createContentView assigns it, and
     * setupContent reads it without a null check.
     */
    public L binding;
    /**
     * One adapter lives as long as the fragment, so each rebuild swaps its list instead of
     * replacing the adapter set on the RecyclerView.
     */
    public final ListAdapter adapter = new ListAdapter(2);

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLog.info("AiFragment", "onHiddenChanged, hidden=" + hidden, null);
        // Hiding skips the rebuild; the list is recomputed only when the fragment becomes visible
        // again.
        if (hidden) return;
        adapter.submitList(buildItems());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.info("AiFragment", "onResume", null);
        // Rebuilt on every resume so the rows match the key stored at that moment.
        adapter.submitList(buildItems());
    }

    @Override
    public final void setupContent(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        getToolbar().setTitle(2131886112);
        getToolbar().inflateMenu(2131623936);
        // Menu clicks go to AiToolbarListener, which acts on two item ids and reports every click
        // as handled.
        getToolbar().setOnMenuItemClickListener(new AiToolbarListener(this));
        MainApplication application = MainApplication.instance;
        BillingManager controller = MainApplication.serviceLocator;
        // The title comes from the shared BillingManager; AiFragmentLambda index 0 repeats this
        // lookup on each LauncherEvent so the title stays current, and if the menu lacks the item
        // the title is simply not set.
        SpannableStringBuilder aiLabel = controller.buildTitle();
        MenuItem findItem = getToolbar().getMenu().findItem(2131296356);
        if (findItem != null) {
            findItem.setTitle(aiLabel);
        }
        // With no item animator, list swaps from submitList are not animated.
        binding.a.setItemAnimator(null);
        // throws when the fragment is not attached
        requireContext();
        binding.a.setLayoutManager(new FixLinearLayoutManager(1, false));
        adapter.submitList(buildItems());
        // Index 1 sends AiFragmentLambda to its holder branch, so each bound AiItemHolder gets
        // this fragment's child fragment manager as its callback.
        adapter.onBind = new AiFragmentLambda(this, 1);
        binding.a.setAdapter(adapter);
        androidx.recyclerview.widget.RecyclerView recyclerView = binding.a;
        // A second AiToolbarListener instance, used here only for its insets callback.
        AiToolbarListener listener = new AiToolbarListener(this);
        // reading the field makes sure its class is initialized
        // Insets listener pads the list below the toolbar and above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, listener);
        // Tied to the view lifecycle owner; index 0 of AiFragmentLambda refreshes the menu title
        // on each LauncherEvent.
        PremiumStore.observe(getViewLifecycleOwner(), Reflection.getOrCreateKotlinClass(LauncherEvent.class), new AiFragmentLambda(this, 0));
    }

    @Override
    public final ConstraintLayout createContentView(LayoutInflater inflater, ConstraintLayout parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, so the root is returned to the caller rather than
        // added to parent here.
        android.view.View v = inflater.inflate(2131492914, parent, false);
        androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(v, 2131296696);
        if (recyclerView != null) {
            binding = new L((androidx.constraintlayout.widget.ConstraintLayout) v, recyclerView);
            androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) v;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } else {
            // A missing list view fails at once with its resource name instead of leaving binding
            // null for setupContent.
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(2131296696)));
        }
    }

    /**
     * Returns two or three rows: a prompt row first only when no API key is stored, then the
     * translation switch and the keyboard-extensions switch. An empty key gives [prompt,
     * translation, extensions]; a non-empty key gives [translation, extensions].
     */
    public final ArrayList buildItems() {
        ArrayList items = new ArrayList<>();
        // Only an empty stored key adds the prompt row, whose ActionHandler with code 7 receives
        // this fragment.
        if (AppPreferences.getGeminiApiKey().length() == 0) {
            android.content.Context context = requireContext();
            android.graphics.drawable.Drawable icon = ContextCompat.getDrawable(context, 2131230921);
            String title = getString(2131886216);
            String summary = getString(2131886222);
            SettingsItem item = new SettingsItem(icon, title, summary, new ActionHandler(7, this), 0, null, 112);
            items.add(item);
        }
        // The key is read again and passed through ApiKeyMasker, so only the masked form is
        // formatted into the summaries.
        String keyForDisplay = AppPreferences.getGeminiApiKey();
        String masked = ApiKeyMasker.mask(keyForDisplay);
        android.content.Context context = requireContext();
        android.graphics.drawable.Drawable icon = ContextCompat.getDrawable(context, 2131230946);
        String title = getString(2131886221);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // Summary and detail summary use the same format resource and masked key, so both show
        // identical text.
        String summary = getString(2131886220, new Object[]{masked});
        Intrinsics.checkNotNullExpressionValue(summary, "getString(...)");
        String detailSummary = getString(2131886220, new Object[]{masked});
        Intrinsics.checkNotNullExpressionValue(detailSummary, "getString(...)");
        SwitchItem translationItem = new SwitchItem("key_bubble_translation", icon, title, summary, detailSummary);
        items.add(translationItem);
        android.content.Context context2 = requireContext();
        android.graphics.drawable.Drawable icon2 = ContextCompat.getDrawable(context2, 2131230926);
        String title2 = getString(2131886234);
        Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
        String summary2 = getString(2131886233);
        Intrinsics.checkNotNullExpressionValue(summary2, "getString(...)");
        String detailSummary2 = getString(2131886233);
        Intrinsics.checkNotNullExpressionValue(detailSummary2, "getString(...)");
        // This row's summaries are a fixed string with no key in them.
        SwitchItem extensionsItem = new SwitchItem("key_keyboard_extensions", icon2, title2, summary2, detailSummary2);
        items.add(extensionsItem);
        return items;
    }

    @Override
    public void onSharedPreferenceChanged(android.content.SharedPreferences sp, String key) {
        Intrinsics.checkNotNullParameter(sp, "sp");
        AppLog.info("AiFragment", "onSharedPreferenceChanged, key=" + key, null);
        // A null key matches neither comparison and triggers no rebuild; either listed key
        // rebuilds the whole list.
        if (Intrinsics.areEqual(key, "key_gemini_api_key")) {
            adapter.submitList(buildItems());
            return;
        }
        if (Intrinsics.areEqual(key, "key_text_recognition")) {
            adapter.submitList(buildItems());
        }
    }
}
