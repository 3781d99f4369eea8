package app.fragment;

import app.event.PremiumStore;

import com.google.android.material.search.SearchView;

/**
 * Tells the app of each search-view transition, so that the back handling and the pager swipe
 * follow whether the search view is shown.
 */
public final class SearchTransitionListener implements SearchView.TransitionListener {
    @Override
    public void onStateChanged(SearchView searchView, SearchView.TransitionState previousState, SearchView.TransitionState newState) {
        PremiumStore.INSTANCE.dispatch(new NavigationEvent(newState), false);
    }
}
