/*
 * Abstract fragment that pairs a Material SearchBar with a SearchView, both supplied by subclasses
 * through abstract getters. onViewCreated stores the two views, then initSearchBar installs a
 * window-insets listener on the bar. After that, setupSearchView links the search view to the bar,
 * adds a transition listener and attaches a text watcher. Most methods need both fields set and
 * raise Kotlin's uninitialized-property exception otherwise; hideKeyboard instead returns quietly.
 * Visibility changes and back presses depend on the search view's current transition state.
 */
package app.fragment;

import com.google.android.material.search.SearchView.TransitionState;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;

import app.event.PremiumStore;

import app.support.AppLog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import java.util.WeakHashMap;

/**
 * Subclasses provide the bar and view; the fields stay null until onViewCreated has run.
 */
public abstract class BaseSearchBarFragment extends BaseFragment {
    public SearchBar searchBar;
    public SearchView searchView;

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        SearchView searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        TransitionState currentTransitionState = searchView.getCurrentTransitionState();
        Intrinsics.checkNotNullExpressionValue(currentTransitionState, "getCurrentTransitionState(...)");
        AppLog.debug("BaseSearchBarFragment", "onHiddenChanged, hidden=" + z + ", state=" + currentTransitionState, null);
        // Hiding the fragment drops the keyboard. Showing it again publishes the current
        // transition state through PremiumStore, so listeners learn whether search is open.
        if (z) {
            hideKeyboard();
        } else {
            NavigationEvent navigationEvent = new NavigationEvent(currentTransitionState);
            PremiumStore.INSTANCE.dispatch(navigationEvent, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The fields are assigned before initSearchBar and setupSearchView, because both read them
        // and throw when they are unset.
        this.searchBar = getSearchBar();
        this.searchView = getSearchView();
        initSearchBar();
        setupSearchView();
    }

    public final void hideKeyboard() {
        AppLog.debug("BaseSearchBarFragment", "hideKeyboard", null);
        SearchView searchView = this.searchView;
        // A null view means onViewCreated has not run yet, so there is nothing to act on.
        if (searchView == null) {
            return;
        }
        View editText = searchView.getEditText();
        Intrinsics.checkNotNullExpressionValue(editText, "getEditText(...)");
        // The work is posted to the edit text's message queue, so it runs after the current call
        // returns rather than inside it.
        editText.post(new common.DispatchRunnable(23, editText));
    }

    public abstract SearchBar getSearchBar();

    public abstract String getSearchTag();

    @Override
    public final boolean onBackPressed() {
        SearchView searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        // In Material's TransitionState order, ordinals 0 to 3 are HIDING, HIDDEN, SHOWING and
        // SHOWN. An open or opening search view is hidden and the press counts as handled.
        int ordinal = searchView.getCurrentTransitionState().ordinal();
        // Only the last two transition states are consumed, by hiding the search view
        boolean z = false;
        if (ordinal != 0) {
            if (ordinal == 1) {
                z = false;
            } else if (ordinal != 2 && ordinal != 3) {
                // Raised for any enum constant beyond the four handled here, keeping the Kotlin
                // when exhaustive.
                throw new NoWhenBranchMatchedException();
            } else {
                z = true;
                SearchView searchView2 = this.searchView;
                if (searchView2 != null) {
                    searchView2.hide();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchView");
                    throw null;
                }
            }
        }
        AppLog.debug("BaseSearchBarFragment", "onBackPressed, consumed=" + z, null);
        return z;
    }

    public abstract SearchView getSearchView();

    public void initSearchBar() {
        SearchBar searchBar = this.searchBar;
        if (searchBar != null) {
            app.callbacks.ProductDetailsCallback callback = new app.callbacks.ProductDetailsCallback(1, this);
            // Window insets for the bar are handled by a callback built with this fragment.
            ViewCompat.setOnApplyWindowInsetsListener(searchBar, callback);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchBar");
        throw null;
    }

    public void setupSearchView() {
        SearchView searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        SearchBar searchBar = this.searchBar;
        if (searchBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBar");
            throw null;
        }
        // The bar must be set before this call because the search view is tied to it here.
        searchView.setupWithSearchBar(searchBar);
        SearchView searchView2 = this.searchView;
        if (searchView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        SearchTransitionListener transitionListener = new SearchTransitionListener();
        searchView2.addTransitionListener(transitionListener);
        SearchView searchView3 = this.searchView;
        if (searchView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchView");
            throw null;
        }
        TextView editText = searchView3.getEditText();
        Intrinsics.checkNotNullExpressionValue(editText, "getEditText(...)");
        // Each text change in the search field goes to a watcher built with this fragment.
        editText.addTextChangedListener(new InputTextWatcher(0, this));
    }

    /**
     * A results list below the search view started scrolling: the keyboard goes away so that the
     * list can be seen.
     */
    public final void onChildScrolling() {
        hideKeyboard();
    }
}
