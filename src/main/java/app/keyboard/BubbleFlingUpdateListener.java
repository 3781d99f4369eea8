/*
 * Applies each frame of the edge-snap animation to the floating window. The animated integer
 * becomes the window's x offset, the window manager lays out the bubble again with the shared
 * params object, and the new position is saved to preferences.
 */
package app.keyboard;

import android.animation.ValueAnimator;
import android.view.WindowManager;

public final class BubbleFlingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingBubbleView bubble;
    public final WindowManager.LayoutParams params;

    /**
     * The params object is the one the view's getLayoutParams returned when the snap started, so
     * writing x here also changes the view's own layout params.
     */
    public BubbleFlingUpdateListener(FloatingBubbleView floatingBubbleView, WindowManager.LayoutParams layoutParams) {
        this.bubble = floatingBubbleView;
        this.params = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer num;
        FloatingBubbleView floatingBubbleView = this.bubble;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatingBubbleView, "this$0");
        WindowManager.LayoutParams layoutParams = this.params;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutParams, "$params");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        // Frames that arrive after the bubble has left its window are dropped, so updateViewLayout
        // is not called for a detached view.
        if (floatingBubbleView.isAttachedToWindow()) {
            Object animatedValue = valueAnimator.getAnimatedValue();
            if (animatedValue instanceof Integer) {
                num = (Integer) animatedValue;
            } else {
                num = null;
            }
            if (num != null) {
                int iIntValue = num.intValue();
                layoutParams.x = iIntValue;
                WindowManager windowManager = floatingBubbleView.windowManager;
                if (windowManager != null) {
                    windowManager.updateViewLayout(floatingBubbleView, layoutParams);
                }
                // The position is saved on every frame, so the stored value follows the bubble
                // even when a new touch cancels the snap partway.
                FloatingBubbleView.saveBubbleParams(layoutParams);
            }
        }
    }
}
