/*
 * Compile-only stand-in for me.zhanghai.android.fastscroll.FastScrollerInternals, an internal of a library that search.FastScrollerListener (handleTouch, a copy of FastScroller.onTouchEvent) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package me.zhanghai.android.fastscroll;

import android.graphics.Rect;
import android.view.View;

/** The private state of a FastScroller as the copied touch code reads it. */
public final class FastScrollerInternals {
    public boolean mScrollbarEnabled;
    public boolean mDragging;
    public View mThumbView;
    public View mTrackView;
    public float mDownX;
    public float mDownY;
    public float mLastY;
    public float mDragStartY;
    public int mDragStartThumbOffset;
    public int mThumbOffset;
    public int mThumbHeight;
    public int mTouchSlop;

    public static FastScrollerInternals of(FastScroller fastScroller) {
        return new FastScrollerInternals();
    }

    public Rect getPadding() {
        return new Rect();
    }

    public boolean isInViewTouchTarget(View view, float x, float y) {
        return false;
    }

    public void scrollToThumbOffset(int thumbOffset) {
        this.mThumbOffset = thumbOffset;
    }

    public void setDragging(boolean dragging) {
        this.mDragging = dragging;
    }
}
