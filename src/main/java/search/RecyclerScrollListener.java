/*
 * Provides one RecyclerView scroll listener class for several roles, chosen by kind, with target
 * holding the object that role needs. Kind 0 acts only in onScrollStateChanged and forwards
 * non-idle states of a SearchFragment's list to its parent search-bar fragment. Kind 1 runs a
 * Runnable on every scroll. Kind 2 recomputes, after every scroll, whether a FastScroller needs
 * each bar, plus its thumb sizes, positions and state. Any other kind ignores both callbacks, and
 * a target of the wrong type for its kind throws ClassCastException on the first callback.
 */
package search;

import androidx.fragment.app.Fragment;
import p0.FastScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BaseSearchBarFragment;
import app.support.AppLog;

import io.github.fensalio.talsanex.module.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    /**
     * Must be a SearchFragment for kind 0, a Runnable for kind 1 and a FastScroller for kind 2.
     */
    public final Object target;

    public RecyclerScrollListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                String str = "onScrollStateChanged, newState=" + newState;
                BaseSearchBarFragment baseSearchBarFragment = null;
                AppLog.debug("SearchFragment", str, null);
                // In RecyclerView, state 0 is idle, so the parent hears about each drag or settle
                // but not about the stop.
                if (newState != 0) {
                    Fragment fragment = ((SearchFragment) this.target).getParentFragment();
                    // A null parent, or one of another type, fails instanceof, so the event is
                    // dropped without an error.
                    if (fragment instanceof BaseSearchBarFragment) {
                        baseSearchBarFragment = (BaseSearchBarFragment) fragment;
                    }
                    if (baseSearchBarFragment != null) {
                        baseSearchBarFragment.onChildScrolling();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 1:
                ((Runnable) this.target).run();
                return;
            case 2:
                // Recomputes scrollbar visibility and thumb geometry after a scroll.
                float computeHorizontalScrollOffset = (float) recyclerView.computeHorizontalScrollOffset();
                float computeVerticalScrollOffset = (float) recyclerView.computeVerticalScrollOffset();
                FastScroller fastScroller = (FastScroller) this.target;
                int computeVerticalScrollRange = fastScroller.mRecyclerView.computeVerticalScrollRange();
                int height = fastScroller.mRecyclerViewHeight;
                int minimumRange = fastScroller.mScrollbarMinimumRange;
                // The vertical bar is needed only when the content is taller than the view and the
                // view is at least the minimum range tall; range 3000, height 1000 and minimum 50
                // give true.
                fastScroller.mNeedVerticalScrollbar = computeVerticalScrollRange - height > 0 && height >= minimumRange;
                int computeHorizontalScrollRange = fastScroller.mRecyclerView.computeHorizontalScrollRange();
                int width = fastScroller.mRecyclerViewWidth;
                boolean needHorizontal = computeHorizontalScrollRange - width > 0 && width >= minimumRange;
                fastScroller.mNeedHorizontalScrollbar = needHorizontal;
                boolean needVertical = fastScroller.mNeedVerticalScrollbar;
                if (needVertical || needHorizontal) {
                    if (needVertical) {
                        float visibleHeight = (float) height;
                        float middleVerticalPos = computeVerticalScrollOffset + (visibleHeight / 2.0f);
                        // The viewport's middle is mapped into the view's height: offset 1000 and
                        // height 1000 give a middle of 1500, so the centre is 1000*1500/3000=500.
                        fastScroller.mVerticalThumbCenterY = (int) ((visibleHeight * middleVerticalPos) / ((float) computeVerticalScrollRange));
                        // The thumb is as tall as the visible share of the content, by integer
                        // division: 1000*1000/3000=333, capped at the view height.
                        fastScroller.mVerticalThumbHeight = Math.min(height, (height * height) / computeVerticalScrollRange);
                    }
                    if (fastScroller.mNeedHorizontalScrollbar) {
                        float visibleWidth = (float) width;
                        float middleHorizontalPos = computeHorizontalScrollOffset + (visibleWidth / 2.0f);
                        // Works the same way as the vertical case, with widths in place of
                        // heights.
                        fastScroller.mHorizontalThumbCenterX = (int) ((visibleWidth * middleHorizontalPos) / ((float) computeHorizontalScrollRange));
                        fastScroller.mHorizontalThumbWidth = Math.min(width, (width * width) / computeHorizontalScrollRange);
                    }
                    int state = fastScroller.mState;
                    // States 0 and 1 are moved to 1; any other state is left as it is, so this
                    // scroll does not override it.
                    if (state == 0 || state == 1) {
                        fastScroller.setState(1);
                        return;
                    }
                    return;
                }
                // When neither bar is needed, the scroller goes back to state 0 unless it is
                // already there.
                if (fastScroller.mState != 0) {
                    fastScroller.setState(0);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
