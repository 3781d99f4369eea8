/*
 * Frame layout that lets the user drag its content up or down against growing resistance, and
 * reports a long enough drag to a callback. onInterceptTouchEvent records the start point and
 * takes the gesture from child views once movement passes the touch slop. onTouchEvent then moves
 * the view by a damped offset. On release it either calls dragDismissCallback with the drag
 * direction or animates the view back to rest.
 */
package io.github.fensalio.talsanex.widget;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.animation.PathInterpolatorCompat;

import app.core.AppInfoUtils;

import app.support.AppLog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public final class ElasticDragDismissFrameLayout extends FrameLayout {

    public final float dragResistance;
    /**
     * Finger travel, in pixels, beyond which a release counts as a dismiss. It is compared with
     * the raw offset, not the damped translation.
     */
    public final int dismissDistance;
    public final Interpolator releaseInterpolator;
    public final int touchSlop;

    /**
     * Receives true for a downward drag and false for an upward one; while it is null, every
     * release springs back.
     */
    public Function1 dragDismissCallback;
    public float touchStartY;
    public float dragOffset;
    public boolean dragDown;

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        dragResistance = 0.8f;
        dismissDistance = AppInfoUtils.dpToPx(getContext(), 112f);
        releaseInterpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public final Function1 getDragDismissCallback() {
        return this.dragDismissCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AppLog.debug("ElasticDragDismissFrameLayout", "onInterceptTouchEvent, event=" + event.getAction(), null);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                animate().cancel();
                touchStartY = event.getY();
                dragOffset = 0f;
                dragDown = false;
            }
            case MotionEvent.ACTION_MOVE,
                 MotionEvent.ACTION_UP,
                 MotionEvent.ACTION_CANCEL -> {
                // Returning true takes the rest of the gesture from the children, and onTouchEvent
                // keeps using the touchStartY recorded on the DOWN above.
                return Math.abs(event.getY() - touchStartY) > (float) touchSlop;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AppLog.debug("ElasticDragDismissFrameLayout", "onTouchEvent, event=" + event.getAction(), null);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                animate().cancel();
                touchStartY = event.getY();
                dragOffset = 0f;
                dragDown = false;
            }
            case MotionEvent.ACTION_MOVE -> {
                dragOffset = event.getY() - touchStartY;
                dragDown = dragOffset > 0;
                float offset = Math.abs(dragOffset);
                float maxValue = (float) dismissDistance;
                // Logarithmic damping: with dismissDistance at 112 px, a 112 px drag gives
                // log10(2) × 112 ≈ 33.7, which times 0.8 is about 27 px of translation, and each
                // further pixel of drag moves the view less.
                float logValue = (float) Math.log10(((offset / maxValue) + 1f)) * maxValue;
                setTranslationY((dragResistance * logValue) * (dragDown ? 1f : -1f));
            }
            case MotionEvent.ACTION_UP,
                 MotionEvent.ACTION_CANCEL -> {
                // On dismiss the view is left where it is, and what happens next is up to the
                // callback.
                if ((dragDismissCallback != null) && Math.abs(dragOffset) > (float) dismissDistance) {
                    Function1 callback = dragDismissCallback;
                    Intrinsics.checkNotNull(callback);
                    callback.invoke(dragDown);
                } else {
                    animate().cancel();
                    animate()
                            .translationY(0f)
                            .setDuration(200)
                            .setInterpolator(releaseInterpolator)
                            .start();
                }
            }
        }
        // Consuming every event keeps the MOVE and UP events that follow a DOWN coming to this
        // view.
        return true;
    }

    public final void setDragDismissCallback(Function1 callback) {
        dragDismissCallback = callback;
    }
}
