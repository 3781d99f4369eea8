package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppContainer;
import app.core.AppInfoUtils;
import app.event.PremiumStore;
import app.fragment.BaseToolbarFragment;
import app.service.LauncherEvent;
import app.settings.AppSettingsFragment;
import app.settings.SettingsItem;
import app.support.AppLog;
import app.support.AppPreferences;
import app.talsanex.core.SetupStatus;

import io.github.fensalio.talsanex.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

/**
 * Page 0 of the main screen (its log tag is LauncherFragment). While a setup check fails it shows
 * the "need check" row, the foreground-service row until that is confirmed, and a row per failing
 * check that opens its system screen; once all pass it lists the apps that have screenshots, with
 * a letter popup on the fast scroller. The toolbar holds the premium item, all screenshots and
 * settings.
 */
public final class CheckListFragment extends BaseToolbarFragment {
    private static final String TAG = "LauncherFragment";

    public final Lazy viewModelDelegate;
    /** The rows of ChecksViewModel's result, as LauncherStateHandler builds them. */
    public final MixedItemAdapter adapter = new MixedItemAdapter(0);
    /** One row per failing setup check, shown below the others. */
    public final MixedItemAdapter checksAdapter = new MixedItemAdapter(0);
    /** The check result last reported on the event bus, null before the first check. */
    public Boolean passed;
    public boolean foregroundServiceConfirmed;
    public RecyclerView recyclerView;

    public CheckListFragment() {
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(new ProviderGetter(13, this), 1));
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChecksViewModel.class),
                new LifecycleStateSupplier(owner, 2), new StoreOwnerSupplier(this, owner, 1),
                new LifecycleStateSupplier(owner, 3));
    }

    @Override
    public ConstraintLayout createContentView(LayoutInflater inflater, ConstraintLayout container) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.check_list_fragment, container, false);
        recyclerView = root.findViewById(R.id.recycler);
        return root;
    }

    @Override
    public void setupContent(View view) {
        getToolbar().setTitle(R.string.app_name);
        getToolbar().inflateMenu(R.menu.menu_launcher);
        getToolbar().setOnMenuItemClickListener(this::onMenuItemClick);
        updateMenuTitle();

        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new ConcatAdapter(adapter, checksAdapter));
        new FastScrollerBuilder(recyclerView)
                .setPopupTextProvider(this::popupText)
                .useMd2Style()
                .build();
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, this::applyInsets);

        ((ChecksViewModel) viewModelDelegate.getValue()).events.observe(getViewLifecycleOwner(),
                new LiveDataObserver<>(0, new LauncherStateHandler(this, 1)));
        PremiumStore.observe(getViewLifecycleOwner(), Reflection.getOrCreateKotlinClass(LauncherEvent.class),
                new LauncherStateHandler(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.info(TAG, "onResume", null);
        // Back from a system screen: the checks may have changed, and new screenshots may exist.
        updatePermissionState();
        ((ChecksViewModel) viewModelDelegate.getValue()).loadChecks();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updatePermissionState();
            ((ChecksViewModel) viewModelDelegate.getValue()).loadChecks();
        }
    }

    /**
     * Runs the setup checks, shows a row per failing one and reports a changed result on the event
     * bus as CheckPermissionsEvent. Returns whether the checks or the foreground-service choice
     * changed since the last call, that is whether the rows must be read again.
     */
    public final boolean updatePermissionState() {
        Context context = requireContext();
        ArrayList<Object> rows = new ArrayList<>();
        if (!SetupStatus.isAccessibilityServiceEnabled(context)) {
            rows.add(createCheckItem(R.string.launcher_check_accessibility, R.string.launcher_check_accessibility_summary, 0));
        }
        if (!SetupStatus.isIgnoringBatteryOptimizations(context)) {
            rows.add(createCheckItem(R.string.launcher_check_battery, R.string.launcher_check_battery_summary, 1));
        }
        if (!SetupStatus.areNotificationsEnabled(context)) {
            rows.add(createCheckItem(R.string.launcher_check_notifications, R.string.launcher_check_notifications_summary, 2));
        }
        if (!SetupStatus.hasUsageStatsAccess(context)) {
            rows.add(createCheckItem(R.string.launcher_check_usage, R.string.launcher_check_usage_summary, 3));
        }
        checksAdapter.submitList(rows);
        boolean allPassed = rows.isEmpty();
        boolean confirmed = AppPreferences.preferences.getBoolean("key_foreground_service", false);
        boolean changed = passed == null || passed != allPassed || foregroundServiceConfirmed != confirmed;
        if (passed == null || passed != allPassed) {
            PremiumStore.INSTANCE.dispatch(new CheckPermissionsEvent(allPassed), false);
        }
        passed = allPassed;
        foregroundServiceConfirmed = confirmed;
        AppLog.info(TAG, "updatePermissionState, passed=" + allPassed + ", changed=" + changed, null);
        return changed;
    }

    /**
     * The fast scroller's letter for the row at position, a position of the whole list: the rows
     * of the failing checks come after those of adapter and have no letter.
     */
    public final CharSequence popupText(View view, int position) {
        return position < adapter.getItemCount() ? new SectionTitleFormatter(0, this).createTitleSpan(recyclerView, position) : "";
    }

    /** The premium item's title follows the purchase state. */
    public final void updateMenuTitle() {
        MenuItem item = getToolbar().getMenu().findItem(R.id.menu_launcher_premium);
        if (item != null) {
            item.setTitle(AppContainer.get().buildTitle());
        }
    }

    /** The row that explains the foreground service and opens its dialog. */
    public final SettingsItem createForegroundServiceItem() {
        Drawable icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings_foreground_service);
        return new SettingsItem(icon, getString(R.string.launcher_foreground_service),
                getString(R.string.launcher_foreground_service_summary), new LauncherClickListener(this, 5), 0, null, 112);
    }

    private SettingsItem createCheckItem(int title, int summary, int kind) {
        Drawable icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_right_24);
        return new SettingsItem(icon, getString(title), getString(summary), new LauncherClickListener(this, kind), 0, null, 112);
    }

    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_launcher_premium) {
            AppContainer.get().showUnlockDialog((AppCompatActivity) requireActivity());
            return true;
        }
        if (item.getItemId() == R.id.menu_launcher_all_screenshots) {
            new LauncherClickListener(this, 4).onClick(getView());
            return true;
        }
        if (item.getItemId() == R.id.menu_launcher_settings) {
            navigateTo(Reflection.getOrCreateKotlinClass(AppSettingsFragment.class), null);
            return true;
        }
        return false;
    }

    /** The list starts below the toolbar and ends above the navigation bar. */
    private WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Context context = v.getContext();
        TypedValue value = new TypedValue();
        int barSize = context.getTheme().resolveAttribute(R.attr.actionBarSize, value, true)
                ? TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics())
                : AppInfoUtils.dpToPx(context, 56.0f);
        v.setPaddingRelative(v.getPaddingStart(), bars.top + barSize, v.getPaddingEnd(), bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
