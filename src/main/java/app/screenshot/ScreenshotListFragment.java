/*
 * Shows a grid of screenshots, optionally for the one package given in the arguments, with a
 * search bar, a search view and a fast scroller. Each time the fragment resumes or is shown again,
 * it asks ScreenshotListViewModel to fetch. The result comes back through the view model's events,
 * which are observed with the view lifecycle. onCreateView fills the binding and every later setup
 * method reads it, so none of them may run before it. The package name also serves as the search
 * tag and picks the search bar's hint.
 */
package app.screenshot;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.widget.recycler.FixGridLayoutManager;

import app.core.AppInfoUtils;
import app.core.ColorFilterUtils;
import app.event.PremiumStore;
import app.fragment.BaseSearchBarFragment;
import app.worker.WorkHelper;
import search.FastScrollerListener;
import app.launcher.LiveDataObserver;
import app.launcher.ProviderGetter;
import app.launcher.SectionTitleFormatter;
import me.zhanghai.android.fastscroll.FastScroller;
import androidx.lifecycle.ViewModelLazy;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;
import app.support.ScreenshotUtil;
import app.widget.SpacingItemDecoration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ScreenshotListFragment extends BaseSearchBarFragment {
    /**
     * Read from the "extra_package_name" argument in onCreate. When it is null, fetches cover all
     * packages and the search bar gets its default hint.
     */
    public String packageName;
    /**
     * Holds the recycler view in primary, the search bar in secondary and the search view in
     * tertiary. Only onCreateView sets it.
     */
    public WorkHelper binding;
    /**
     * Resolved on the first getViewModel call, from the providers passed here.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Created once with the fragment and attached again in each onViewCreated, so it outlives any
     * single recycler view.
     */
    public final ListAdapter adapter;

    public ScreenshotListFragment() {
        super();
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScreenshotListViewModel.class), new ProviderGetter(1, this), new ProviderGetter(3, this), new ProviderGetter(2, this));
        this.adapter = new ListAdapter(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The required children are checked in order. recyclerView_id always names the view being
        // looked for, so the exception reports the first one missing; a layout without the search
        // bar, for example, names R.id.search_bar.
        View rootView = inflater.inflate(2131492924, container, false);
        int recyclerView_id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if(recyclerView != null) {
            recyclerView_id = R.id.search_bar;
            SearchBar searchBar = (SearchBar)ViewBindings.findChildViewById(rootView, R.id.search_bar);
            if(searchBar != null) {
                recyclerView_id = R.id.search_results_fragment_container;
                // The results container is only checked for presence; the binding does not keep
                // it.
                if(((FragmentContainerView)ViewBindings.findChildViewById(rootView, R.id.search_results_fragment_container)) != null) {
                    recyclerView_id = R.id.search_view;
                    SearchView searchView = (SearchView)ViewBindings.findChildViewById(rootView, R.id.search_view);
                    if(searchView != null) {
                        ConstraintLayout root = (ConstraintLayout)rootView;
                        WorkHelper binding = new WorkHelper();
                        binding.primary = recyclerView;
                        binding.secondary = searchBar;
                        binding.tertiary = searchView;
                        this.binding = binding;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }

        String s = "Missing required view with ID: ";
        throw new NullPointerException(s.concat(rootView.getResources().getResourceName(recyclerView_id)));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by hide and show does not pass through onResume, so becoming visible
        // again has to trigger its own fetch here.
        if(!hidden) {
            this.getViewModel().fetchScreenshots(this.packageName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a new database read, so the grid shows the table as it is when the
        // screen returns.
        this.getViewModel().fetchScreenshots(this.packageName);
    }

    public final ScreenshotListViewModel getViewModel() {
        return (ScreenshotListViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        WorkHelper binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((RecyclerView)binding.primary).setItemAnimator(null);
        // The same span count drives the spacing decoration and the layout manager, so spacing and
        // columns agree.
        int spanCount = ScreenshotUtil.getSampleSize(this.requireContext());
        WorkHelper binding1 = this.binding;
        if(binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The spacing is 16 dp, converted to pixels for the current display density.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(spanCount, AppInfoUtils.dpToPx(this.requireContext(), 16.0f));
        ((RecyclerView)binding1.primary).addItemDecoration(itemDecoration);
        WorkHelper binding2 = this.binding;
        if(binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Fails early when the fragment is not attached.
        this.requireContext();
        GridLayoutManager layoutManager = new FixGridLayoutManager(spanCount, 1, false);
        GridSpanLookup spanSizeLookup = new GridSpanLookup(spanCount, 0, this);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        ((RecyclerView)binding2.primary).setLayoutManager(layoutManager);
        WorkHelper binding3 = this.binding;
        if(binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((RecyclerView)binding3.primary).setAdapter(this.adapter);
        // This is set on every view creation, because the adapter instance outlives each view.
        this.adapter.onBind = new FragmentEventHandler(this, 2);
        WorkHelper binding4 = this.binding;
        if(binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((RecyclerView)binding4.primary).setVerticalScrollBarEnabled(false);
        WorkHelper binding5 = this.binding;
        if(binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        FastScrollerBuilder scrollerBuilder = new FastScrollerBuilder((RecyclerView)binding5.primary);
        scrollerBuilder.setPopupTextProvider(new SectionTitleFormatter(1, this));
        scrollerBuilder.useDefaultStyle();
        Drawable drawable = ContextCompat.getDrawable(this.requireContext(), 2131230840);
        // The thumb drawable is tinted before use. If it cannot be loaded, the thumb from the
        // default style stays.
        if(drawable != null) {
            ColorFilterUtils.tintDrawable(2131100481, this.requireContext(), drawable);
            scrollerBuilder.setThumbDrawable(drawable);
        }

        FastScroller fastScroller = scrollerBuilder.build();
        WorkHelper binding6 = this.binding;
        if(binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        FastScrollerListener insetsListener = new FastScrollerListener(fastScroller);
        ViewCompat.setOnApplyWindowInsetsListener(((RecyclerView)binding6.primary), insetsListener);
        ScreenshotListViewModel viewModel = this.getViewModel();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        FragmentEventHandler geminiUiState = new FragmentEventHandler(this, 3);
        // Observing with the view lifecycle owner ends the subscription when the view is
        // destroyed. Each onViewCreated then adds exactly one new observer.
        viewModel.events.observe(owner, new LiveDataObserver(1, geminiUiState));
        // Page selections in the pager reach this screen through PremiumStore, registered with the
        // view lifecycle owner.
        PremiumStore.observe(this.getViewLifecycleOwner(), Reflection.getOrCreateKotlinClass(OnPageSelectedEvent.class), new FragmentEventHandler(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment was created without arguments. A missing key
        // yields null, which means all packages.
        this.packageName = this.requireArguments().getString("extra_package_name");
    }

    @Override
    public SearchBar getSearchBar() {
        // Throws if called before onCreateView has set the binding.
        WorkHelper binding = this.binding;
        if(binding != null) {
            Intrinsics.checkNotNullExpressionValue(((SearchBar)binding.secondary), "searchBar");
            return (SearchBar)binding.secondary;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public String getSearchTag() {
        // The search tag is the package name, which is null when the screen covers all packages.
        return this.packageName;
    }

    @Override
    public SearchView getSearchView() {
        WorkHelper binding = this.binding;
        if(binding != null) {
            Intrinsics.checkNotNullExpressionValue(((SearchView)binding.tertiary), "searchView");
            return (SearchView)binding.tertiary;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void initSearchBar() {
        super.initSearchBar();
        WorkHelper binding = this.binding;
        if(binding != null) {
            ((SearchBar)binding.secondary).setNavigationIcon(2131230898);
            WorkHelper binding1 = this.binding;
            if(binding1 != null) {
                ((SearchBar)binding1.secondary).setNavigationContentDescription(2131886133);
                WorkHelper binding2 = this.binding;
                if(binding2 != null) {
                    FragmentClickListener navigationClickListener = new FragmentClickListener(this, 0);
                    ((SearchBar)binding2.secondary).setNavigationOnClickListener(navigationClickListener);
                    WorkHelper binding3 = this.binding;
                    if(binding3 != null) {
                        // Hint with the app name, or the default hint when the app is unknown.
                        String appName = AppInfoUtils.getAppLabel(this.requireContext(), this.packageName);
                        // For a known package the hint is built from one format string with the
                        // app name as its argument. Otherwise it comes from a fixed string.
                        String hint = appName == null ? null : this.getString(2131886427, new Object[]{appName});
                        if(hint == null) {
                            hint = this.getString(2131886429);
                        }

                        ((SearchBar)binding3.secondary).setHint(hint);
                        return;
                    }
                }
            }
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void setupSearchView() {
        // Copies whatever hint the bar holds at this moment, so the search view shows the package
        // hint only if initSearchBar has already run.
        super.setupSearchView();
        WorkHelper binding = this.binding;
        if(binding != null) {
            if(binding != null) {
                ((SearchView)binding.tertiary).setHint(((SearchBar)binding.secondary).getHint());
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
