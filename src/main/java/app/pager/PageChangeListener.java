package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import app.fragment.ParentFragment;
import app.support.AppLog;

import io.github.fensalio.talsanex.app.MainActivity;

/** Follows the main pager: the selected page's ParentFragment becomes MainActivity's current one. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final MainActivity activity;

    public PageChangeListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        AppLog.info("MainActivity", "onPageSelected, position=" + position, null);
        activity.currentPosition = position;
        // currentFragment is set even when fragmentAt gives null, so it never keeps pointing at
        // the previous page.
        ParentFragment fragment = activity.fragmentAt(position);
        activity.currentFragment = fragment;
        if (fragment != null) {
            // The child-change listener is attached first; back handling and swipe are then
            // recomputed for the newly selected page.
            fragment.setOnChildChanged(activity.transitionListener);
            MainActivity.updateOnBackPressedCallbackEnabled(activity, fragment);
            MainActivity.updateViewPagerSwipeEnabled(activity, fragment);
        }
    }
}
