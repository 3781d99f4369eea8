/*
 * Shows search results as a grid of screenshots in a RecyclerView with a fast-scroll thumb.
 * onCreateView inflates the layout and wraps its root and recycler view in a SettingsBinding.
 * onViewCreated then sets up the grid, using one span count for the spacing, the layout manager
 * and the span lookup. It also attaches the adapter, the scroll listener and the fast scroller,
 * and subscribes to the view model's finishEvents and to OnPageSelectedEvent through PremiumStore.
 * Both subscriptions are tied to the view lifecycle, so they end when the view is destroyed.
 */
package io.github.fensalio.talsanex.module.search;

import app.core.AppInfoUtils;
import app.core.ColorFilterUtils;

import app.launcher.LiveDataObserver;
import app.launcher.ProviderGetter;
import app.launcher.SectionTitleFormatter;

import app.screenshot.GridSpanLookup;
import app.screenshot.OnPageSelectedEvent;
import app.screenshot.ListAdapter;

import app.support.AppLog;
import app.support.ScreenshotUtil;

import search.FastScrollerListener;
import search.RecyclerScrollListener;
import search.SearchActionLambda;
import search.SearchFragmentLambda;
import search.SearchViewModel;

import app.widget.SpacingItemDecoration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelLazy;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import androidx.core.view.ViewCompat;

import app.event.PremiumStore;

import androidx.core.content.ContextCompat;

import databinding.SettingsBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.widget.recycler.FixGridLayoutManager;

import java.util.WeakHashMap;

public final class SearchFragment extends Fragment {

    public final ListAdapter adapter;

    public final ViewModelLazy viewModel;

    /**
     * Set in onCreateView and null until then, so every use in onViewCreated depends on that call
     * order.
     */
    public SettingsBinding binding;

    public SearchFragment() {
        this.adapter = new ListAdapter(0);
        // The view model is not created here; ViewModelLazy builds or looks it up on the first
        // getValue call, which happens in onViewCreated.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new ProviderGetter(10, this),
                new ProviderGetter(12, this),
                new ProviderGetter(11, this)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131492926, container, false);

        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
        // A layout without this id fails at once, with the resource name in the message, instead
        // of failing later on a null view.
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Assumes the inflated root is a ConstraintLayout; any other root throws
        // ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new SettingsBinding(root, recyclerView);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLog.info("SearchFragment", "onDestroyView", null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppLog.info("SearchFragment", "onViewCreated", null);

        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // A null item animator turns off the default add, remove and change animations for grid
        // items.
        binding.recyclerView.setItemAnimator(null);

        // This one span count feeds the spacing decoration, the grid manager and the span lookup,
        // so all three work from the same column count.
        int screenshotSpan = ScreenshotUtil.getSampleSize(context);
        int spacingPx = AppInfoUtils.dpToPx(context, 16f);
        RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration(screenshotSpan, spacingPx);
        binding.recyclerView.addItemDecoration(itemDecoration);

        FixGridLayoutManager gridLayoutManager = new FixGridLayoutManager(screenshotSpan, RecyclerView.VERTICAL, false);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridSpanLookup(screenshotSpan, 1, this);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.recyclerView.setAdapter(adapter);
        adapter.onBind = new SearchFragmentLambda(this, 2);

        RecyclerScrollListener listener = new RecyclerScrollListener(0, this);
        binding.recyclerView.addOnScrollListener(listener);

        // The built-in scrollbar is hidden because the fast scroller below draws its own thumb.
        binding.recyclerView.setVerticalScrollBarEnabled(false);
        FastScrollerBuilder fastScrollerBuilder = new FastScrollerBuilder(binding.recyclerView);
        fastScrollerBuilder.setPopupTextProvider(new SectionTitleFormatter(2, this));
        fastScrollerBuilder.useDefaultStyle();
        Drawable drawable = ContextCompat.getDrawable(context, 2131230840);
        // If the drawable cannot be loaded, the thumb keeps the one set by useDefaultStyle.
        if (drawable != null) {
            ColorFilterUtils.tintDrawable(2131100481, context, drawable);
            fastScrollerBuilder.setThumbDrawable(drawable);
        }
        var fastScroller = fastScrollerBuilder.build();
        FastScrollerListener touchListener = new FastScrollerListener(fastScroller);
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView, touchListener);

        SearchViewModel searchViewModel = (SearchViewModel) viewModel.getValue();
        Context context1 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
        LiveDataObserver observer = new LiveDataObserver(3, new SearchActionLambda(this, 0, context1));
        // The owner is getViewLifecycleOwner rather than the fragment, because the view can be
        // destroyed and recreated while the fragment lives on. Observers tied to the fragment
        // would pile up across recreations.
        searchViewModel.finishEvents.observe(getViewLifecycleOwner(), observer);

        KClass kClass = Reflection.getOrCreateKotlinClass(OnPageSelectedEvent.class);
        PremiumStore.observe(getViewLifecycleOwner(), kClass, new SearchFragmentLambda(this, 0));
    }
}
