/*
 * Implements three one-argument callbacks for a SearchFragment, chosen by kind. Kind 0 scrolls the
 * fragment's list to the position carried by a page-selected event. Kind 1 opens a screenshot
 * pager at a clicked position through the parent search-bar fragment. Any other kind installs a
 * kind-1 instance as the click handler on each ExtensionViewHolder it receives, which is how item
 * clicks reach the pager. Each kind returns Unit.
 */
package search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BaseSearchBarFragment;
import app.extensionview.ExtensionViewHolder;
import app.screenshot.OnPageSelectedEvent;
import app.screenshot.ScreenshotPagerFragment;
import app.support.AppLog;

import io.github.fensalio.talsanex.module.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import databinding.SettingsBinding;

public final class SearchFragmentLambda extends Lambda implements Function1 {
    public final int kind;
    public final SearchFragment fragment;

    public SearchFragmentLambda(SearchFragment searchFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                OnPageSelectedEvent onPageSelectedEvent = (OnPageSelectedEvent) obj;
                Intrinsics.checkNotNullParameter(onPageSelectedEvent, "event");
                int position = onPageSelectedEvent.position;
                AppLog.info("SearchFragment", "OnPageSelectedEvent, position=" + position, null);
                SettingsBinding binding = this.fragment.binding;
                // binding is set after the view is created; if it is still null, this throws
                // instead of skipping the scroll.
                if (binding != null) {
                    binding.recyclerView.scrollToPosition(position);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 1:
                // obj must be a Number: the adapter position that was clicked.
                int intValue = ((Number) obj).intValue();
                SearchFragment searchFragment = this.fragment;
                Fragment fragment2 = searchFragment.getParentFragment();
                BaseSearchBarFragment baseSearchBarFragment = fragment2 instanceof BaseSearchBarFragment ? (BaseSearchBarFragment) fragment2 : null;
                SearchViewModel searchViewModel = (SearchViewModel) searchFragment.viewModel.getValue();
                Bundle bundle = new Bundle();
                // The pager receives the view model's class name as its source together with the
                // clicked position as its start.
                bundle.putString("extra_source", SearchViewModel.class.getName());
                bundle.putInt("extra_current_position", intValue);
                // When the parent is not a BaseSearchBarFragment, the click does nothing.
                if (baseSearchBarFragment != null) {
                    baseSearchBarFragment.openFragment(Reflection.getOrCreateKotlinClass(ScreenshotPagerFragment.class), bundle);
                    break;
                }
                break;
            default:
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Other holder types get no click handler.
                if (holder instanceof ExtensionViewHolder) {
                    ((ExtensionViewHolder) holder).onItemClick = new SearchFragmentLambda(this.fragment, 1);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
