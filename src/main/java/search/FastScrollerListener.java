/*
 * Connects a FastScroller to raw touch input and to window insets. handleTouch reads and writes
 * the scroller's drag state through FastScrollerInternals, turning down, move, up and cancel
 * events into thumb-offset scrolling. onApplyWindowInsets gives both the host view and the
 * scroller a bottom padding equal to the bottom inset. The drag fields (down point, last Y, drag
 * start Y and start offset) live in the scroller and persist between calls, so a move relies on an
 * earlier down event having recorded where the touch began.
 */
package search;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerInternals;

public final class FastScrollerListener implements OnApplyWindowInsetsListener {
    /**
     * Shared by both methods; set once in the constructor and never replaced.
     */
    public final FastScroller fastScroller;

    public FastScrollerListener(FastScroller fastScroller) {
        this.fastScroller = fastScroller;
    }

    // Drives thumb dragging from raw touch events; returns whether a drag is in progress.
    public boolean handleTouch(Object obj) {
        // The argument must be a MotionEvent; any other type throws ClassCastException here.
        MotionEvent motionEvent = (MotionEvent) obj;
        FastScrollerInternals fastScroller2 = FastScrollerInternals.of(this.fastScroller);
        // When the scrollbar is disabled, no state is read or changed and the method returns
        // false.
        boolean scrollbarEnabled = fastScroller2.mScrollbarEnabled;
        boolean dragging = false;
        if (scrollbarEnabled) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            Rect padding = fastScroller2.getPadding();
            int action = motionEvent.getAction();
            View view = fastScroller2.mThumbView;
            // Action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel. The whole getAction
            // value is compared, so other actions change no drag state but still update mLastY
            // below.
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        // A drag that did not start at the down event begins on a move only if the
                        // down point was on the track and the finger has travelled past the touch
                        // slop vertically; with slop 8 and a down at y=100, y must go above 108 or
                        // below 92.
                        if (!fastScroller2.mDragging && fastScroller2.isInViewTouchTarget(fastScroller2.mTrackView, fastScroller2.mDownX, fastScroller2.mDownY) && Math.abs(y - fastScroller2.mDownY) > ((float) fastScroller2.mTouchSlop)) {
                            if (fastScroller2.isInViewTouchTarget(view, fastScroller2.mDownX, fastScroller2.mDownY)) {
                                // The down was on the thumb, so dragging continues from the last Y
                                // with the current offset, which keeps the thumb from jumping.
                                fastScroller2.mDragStartY = fastScroller2.mLastY;
                                fastScroller2.mDragStartThumbOffset = fastScroller2.mThumbOffset;
                            } else {
                                fastScroller2.mDragStartY = y;
                                // A track press centres the thumb under the finger: y=300, top
                                // padding 20 and thumb height 40 give 300-20-20=260.
                                int thumbOffset = (int) ((y - ((float) padding.top)) - (fastScroller2.mThumbHeight / 2.0f));
                                fastScroller2.mDragStartThumbOffset = thumbOffset;
                                fastScroller2.scrollToThumbOffset(thumbOffset);
                            }
                            fastScroller2.setDragging(true);
                        }
                        if (fastScroller2.mDragging) {
                            // The thumb follows the finger's travel since the drag began: start
                            // offset 260, start y 300, now y 350 gives 310.
                            fastScroller2.scrollToThumbOffset(((int) (y - fastScroller2.mDragStartY)) + fastScroller2.mDragStartThumbOffset);
                        }
                    } else if (action == 3) {
                        fastScroller2.setDragging(false);
                    }
                } else {
                    fastScroller2.setDragging(false);
                }
            } else {
                fastScroller2.mDownX = x;
                fastScroller2.mDownY = y;
                // A visible thumb under the finger starts a drag at once; if its alpha is 0, a
                // drag can only begin later through the slop check on move.
                if (view.getAlpha() > 0.0f && fastScroller2.isInViewTouchTarget(view, x, y)) {
                    fastScroller2.mDragStartY = y;
                    fastScroller2.mDragStartThumbOffset = fastScroller2.mThumbOffset;
                    fastScroller2.setDragging(true);
                }
            }
            // Recorded for every event so that a later move can start its drag from the last known
            // position.
            fastScroller2.mLastY = y;
            dragging = fastScroller2.mDragging;
        }
        return dragging;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Both the view's and the scroller's bottom padding come from the same inset, so the track
        // ends where the list content does.
        FastScroller fastScroller2 = this.fastScroller;
        Intrinsics.checkNotNullParameter(fastScroller2, "$fastScroller");
        Intrinsics.checkNotNullParameter(view, "v");
        // 7 = status bars | navigation bars | caption bar
        Insets insets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Start, top and end padding are kept; only the bottom is replaced, so applying the insets
        // again does not add to it.
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), insets.bottom);
        fastScroller2.setPadding(0, 0, 0, insets.bottom);
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
