/*
 * Listens to two bubble animators, picked by the type number. Type 0 sits on the fade and restores
 * full opacity when the fade is cancelled. Type 1 sits on the icon spin set: on cancel it finishes
 * the icon's current turn, and when the set ends it starts the fade.
 */
package app.keyboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

public final class BubbleIconAnimatorListener extends AnimatorListenerAdapter {
    public final FloatingBubbleView bubble;
    public final int type;

    public BubbleIconAnimatorListener(FloatingBubbleView floatingBubbleView, int i) {
        this.type = i;
        this.bubble = floatingBubbleView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                this.bubble.setAlpha(1.0f);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                FloatingBubbleView floatingBubbleView = this.bubble;
                // Any completion turn left from an earlier cancel is stopped first, so only one
                // animator drives the icon's rotation.
                Animator animator2 = floatingBubbleView.currentAnimator;
                if (animator2 != null) {
                    animator2.cancel();
                }
                // Finish the current turn of the icon instead of stopping abruptly
                ObjectAnimator objectAnimatorCreateRotateAnimator = floatingBubbleView.createRotateAnimator();
                objectAnimatorCreateRotateAnimator.start();
                floatingBubbleView.currentAnimator = objectAnimatorCreateRotateAnimator;
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animation");
                // The spin inside the set repeats without end, so this branch runs after a cancel;
                // Android reports end after the cancel callback.
                this.bubble.rotateAnimator.start();
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
}
