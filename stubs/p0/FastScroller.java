/*
 * Compile-only stand-in for p0.FastScroller, an internal of a library that search.RecyclerScrollListener (kind 2, a copy of androidx.recyclerview.widget.FastScroller.updateScrollPosition) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package p0;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller {
    public RecyclerView mRecyclerView;
    public int mRecyclerViewHeight;
    public int mRecyclerViewWidth;
    public int mScrollbarMinimumRange;
    public boolean mNeedVerticalScrollbar;
    public boolean mNeedHorizontalScrollbar;
    public int mVerticalThumbCenterY;
    public int mVerticalThumbHeight;
    public int mHorizontalThumbCenterX;
    public int mHorizontalThumbWidth;
    public int mState;

    public void setState(int state) {
        this.mState = state;
    }
}
