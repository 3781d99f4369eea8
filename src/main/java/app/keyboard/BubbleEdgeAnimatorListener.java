/*
 * Handles the end of the bubble's two kinds of position animation, and the constructor that built
 * it picks which. After an edge snap it switches the bubble to the exit background for that side
 * and starts the fade. After a horizontal slide it starts the fade only when the flag is set.
 */
package app.keyboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import io.github.fensalio.talsanex.R;

public final class BubbleEdgeAnimatorListener extends AnimatorListenerAdapter {
    public final FloatingBubbleView bubble;
    public final boolean onRightSide;
    public final int type;

    /**
     * Putting the bubble first gives type 0, which is used for the snap; there the flag is true
     * when the bubble snapped to the right edge.
     */
    public BubbleEdgeAnimatorListener(FloatingBubbleView floatingBubbleView, boolean z) {
        this.type = 0;
        this.bubble = floatingBubbleView;
        this.onRightSide = z;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                int i = this.onRightSide ? R.drawable.bg_floating_bubble_exit_right : R.drawable.bg_floating_bubble_exit_left;
                FloatingBubbleView floatingBubbleView = this.bubble;
                floatingBubbleView.setBackgroundResource(i);
                floatingBubbleView.rotateAnimator.start();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                if (this.onRightSide) {
                    this.bubble.rotateAnimator.start();
                }
                break;
        }
    }

    /**
     * Putting the flag first gives type 1, which is used for the translation slide;
     * startBubbleTransAnimation passes true for an edge tuck and false when a touch slides the
     * bubble back.
     */
    public BubbleEdgeAnimatorListener(boolean z, FloatingBubbleView floatingBubbleView) {
        this.type = 1;
        this.onRightSide = z;
        this.bubble = floatingBubbleView;
    }
}
