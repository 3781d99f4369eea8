/*
 * Shows screenshots full screen in a ViewPager2, one page per item, starting at a saved or passed
 * position. The "extra_source" argument picks what fills it: the list view model's fetch results
 * or the search view model's results. Both arrive through PagerEventHandler, which refills the
 * items list the adapter shares. setupContent needs the binding stored by createContentView, and
 * it builds the list and adapter before it registers the handlers that fill them. A toolbar toggle
 * event flips the toolbar's visibility. The insets controller shows the system bars again when the
 * view is destroyed.
 */
package app.screenshot;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.github.fensalio.talsanex.R;

import java.util.ArrayList;

import app.binding.ScreenshotPagerBinding;
import app.core.ToolbarUtils;
import app.event.PremiumStore;
import app.fragment.ActionClickListener;
import app.fragment.BaseToolbarFragment;
import app.callbacks.ProductDetailsCallback;
import app.launcher.LiveDataObserver;
import app.launcher.ProviderGetter;
import app.pager.PageChangeCallback;
import androidx.lifecycle.ViewModelLazy;
import app.task.HideBarsRunnable;
import app.transform.ItemPageTransformer;
import app.support.AppLog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import search.SearchViewModel;

public final class ScreenshotPagerFragment extends BaseToolbarFragment {
    public ScreenshotPagerBinding binding;
    /**
     * Created in setupContent and shared with the adapter. The event handlers refill it in place,
     * never replace it.
     */
    public ArrayList items;
    /**
     * The page to show. It comes from saved state or the "extra_current_position" argument, is
     * written back in onSaveInstanceState, and is reapplied after each refill.
     */
    public int currentPosition;
    public WindowInsetsControllerCompat windowInsetsController;
    /**
     * Runs on the main looper. Its pending hideBarsRunnable is removed in onDestroyView, so
     * nothing runs against a destroyed view.
     */
    public final Handler mainHandler;
    public boolean firstLoad;
    public final HideBarsRunnable hideBarsRunnable;
    public ScreenshotPagerAdapter adapter;
    /**
     * The fully qualified class name of the view model that supplies the items. setupContent
     * compares it against the two supported names.
     */
    public String source;
    public final ViewModelLazy viewModelLazy;
    public final ViewModelLazy searchViewModelLazy;

    public ScreenshotPagerFragment() {
        super();
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScreenshotListViewModel.class), new ProviderGetter(4, this), new ProviderGetter(6, this), new ProviderGetter(5, this));
        this.searchViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ProviderGetter(7, this), new ProviderGetter(9, this), new ProviderGetter(8, this));
        this.firstLoad = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.hideBarsRunnable = new HideBarsRunnable(5, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mainHandler.removeCallbacks(this.hideBarsRunnable);
        // Showing the bars on the way out keeps them from staying hidden for the next screen.
        WindowInsetsControllerCompat windowInsetsController = this.windowInsetsController;
        if(windowInsetsController != null) {
            // 7: status bars, navigation bars and caption bar
            windowInsetsController.show(7);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key as the argument, so onCreate reads either bundle with one
        // getInt.
        outState.putInt("extra_current_position", this.currentPosition);
    }

    @Override
    public void setupContent(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getToolbar().setNavigationIcon(2131230899);
        ToolbarUtils.tintNavigationIcon(this.getToolbar());
        this.getToolbar().setNavigationContentDescription(2131886168);
        this.getToolbar().setNavigationOnClickListener(new ActionClickListener(null, this, 0));
        this.getToolbar().setNavigationIcon(2131230853);
        View mask = this.mask;
        if(mask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mask");
            throw null;
        }

        mask.setVisibility(4);
        // Created here and handed straight to the adapter, so both refer to the same list for the
        // life of this view.
        ArrayList items = this.items = new ArrayList();
        ScreenshotPagerAdapter adapter = new ScreenshotPagerAdapter(this, items);
        ScreenshotPagerBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ViewPager2)binding.primary).setAdapter(adapter);
        this.adapter = adapter;
        ScreenshotPagerBinding binding1 = this.binding;
        if(binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ItemPageTransformer pageTransformer = new ItemPageTransformer(4);
        ((ViewPager2)binding1.primary).setPageTransformer(pageTransformer);
        ScreenshotPagerBinding binding2 = this.binding;
        if(binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ViewPager2)binding2.primary).setCurrentItem(this.currentPosition, false);
        ScreenshotPagerBinding binding3 = this.binding;
        if(binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        PageChangeCallback pageChangeCallback = new PageChangeCallback(2, this);
        ((ViewPager2)binding3.primary).registerOnPageChangeCallback(pageChangeCallback);
        WindowInsetsControllerCompat windowInsetsControllerCompat;
        Activity activity = this.getActivity();
        if(activity != null) {
            Window window = activity.getWindow();
            View decorView = activity.getWindow().getDecorView();
            windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
        }
        else {
            windowInsetsControllerCompat = null;
        }

        this.windowInsetsController = windowInsetsControllerCompat;
        if(windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_DEFAULT);
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new ProductDetailsCallback(6, this));
        String source = this.source;
        if(source == null) {
            Intrinsics.throwUninitializedPropertyAccessException("source");
            throw null;
        }

        // The pager follows the list of the screen that opened it.
        if(Intrinsics.areEqual(source, ScreenshotListViewModel.class.getName())) {
            ScreenshotListViewModel viewModel = (ScreenshotListViewModel)this.viewModelLazy.getValue();
            LifecycleOwner owner = this.getViewLifecycleOwner();
            PagerEventHandler pageEventHandler = new PagerEventHandler(this, 1);
            viewModel.events.observe(owner, new LiveDataObserver(2, pageEventHandler));
        }
        else if(Intrinsics.areEqual(source, SearchViewModel.class.getName())) {
            SearchViewModel viewModel1 = (SearchViewModel)this.searchViewModelLazy.getValue();
            LifecycleOwner owner1 = this.getViewLifecycleOwner();
            PagerEventHandler pageEventHandler1 = new PagerEventHandler(this, 2);
            viewModel1.finishEvents.observe(owner1, new LiveDataObserver(2, pageEventHandler1));
        }
        else {
            String source1 = this.source;
            if(source1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("source");
                throw null;
            }

            throw new IllegalStateException("setupViewPager, unknown source=".concat(source1));
        }

        // The toolbar toggle handler is registered whatever the source.
        PremiumStore.observe(this.getViewLifecycleOwner(), Reflection.getOrCreateKotlinClass(ToggleBarsEvent.class), new PagerEventHandler(this, 0));
    }

    @Override
    public ConstraintLayout createContentView(LayoutInflater inflater, ConstraintLayout parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(2131492925, parent, false);
        ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(rootView, R.id.view_pager);
        if(viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_pager)));
        }

        this.binding = new ScreenshotPagerBinding(((ConstraintLayout)rootView), viewPager);
        Intrinsics.checkNotNullExpressionValue(((ConstraintLayout)rootView), "getRoot(...)");
        return (ConstraintLayout)rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = this.requireArguments().getString("extra_source");
        // Throws when no source argument was passed.
        Intrinsics.checkNotNull(source);
        this.source = source;
        // After a restore, the saved position takes precedence over the original argument. A
        // missing key gives 0, the first page.
        Bundle arguments = savedInstanceState == null ? this.requireArguments() : savedInstanceState;
        this.currentPosition = arguments.getInt("extra_current_position");
        String message = "onCreate, source=" + this.source + ", currentPosition=" + this.currentPosition;
        AppLog.info("ScreenshotPagerFragment", message, null);
    }
}
