/*
 * One animator update listener serves four animations, chosen by `type`, and each branch casts
 * `target` to the class it expects: `TextInputLayout`, `BottomSheetBehavior`, `AlphaHolder` or
 * `ProgressHolder`. A mismatched target throws `ClassCastException` on the first frame. Types 0 to
 * 2 read `getAnimatedValue()` as a `Float`, so their animator must produce floats, while the
 * default branch reads the animated fraction.
 */
package app.textinput;

import android.animation.ValueAnimator;


import app.recycler.AlphaHolder;
import app.recycler.ProgressHolder;
import app.shape.ShapeBackground;
import app.shape.ShapeState;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int type;
    public AnimationUpdateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                ((TextInputLayout) this.target).G0.k((Float) valueAnimator.getAnimatedValue());
                break;
            case 1:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ShapeBackground background = ((BottomSheetBehavior) this.target).t;
                // Without a background the frame is skipped.
                if (background != null) {
                    ShapeState state = background.state;
                    // The drawable is marked for update and invalidated only when progress
                    // actually changes, so repeated values cause no redraw.
                    if (state.progress != floatValue) {
                        state.progress = floatValue;
                        background.needsUpdate = true;
                        background.invalidateSelf();
                    }
                }
                break;
            case 2:
                // The value is scaled to the 0–255 alpha range and truncated, so 0.5 gives 127 and
                // 1.0 gives 255.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                AlphaHolder parts = (AlphaHolder) this.target;
                // Both drawables get the same alpha, and the host view is invalidated so the new
                // alpha is drawn.
                parts.firstDrawable.setAlpha(alpha);
                parts.secondDrawable.setAlpha(alpha);
                parts.hostView.invalidate();
                break;
            default:
                float animatedFraction = valueAnimator.getAnimatedFraction();
                ProgressHolder animationParts = (ProgressHolder) this.target;
                // The fraction is only stored here; nothing is invalidated, so whatever reads
                // `fraction` must redraw on its own.
                animationParts.fraction = animatedFraction;
                break;
        }
    }
}
