/*
 * Floating overlay bubble that the user can drag, snap to a screen edge, tuck half off-screen, or
 * tap to start or stop a spinning icon. Its window position lives in WindowManager layout params.
 * The x and y there are clamped to plus or minus the limits from getBubbleLimitX and
 * getBubbleLimitY and saved to preferences on every change. onTouchEvent drives the state: down
 * cancels running animations and undoes any tuck, move drags the window, and up tucks, snaps
 * through startBubbleFlingAnimation, or toggles the icon animation and calls the start or stop
 * callback. The helper listeners and the runnable call back into this view's public fields and
 * methods.
 */
package app.keyboard;

import androidx.core.content.ContextCompat;

import java.util.Collections;

import app.support.AppLog;
import app.support.AppPreferences;

import io.github.fensalio.talsanex.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FloatingBubbleView extends ConstraintLayout {
    public static final int initialMode = 0;
    /**
     * Bubble edge length in pixels, used both for the edge limits and for the half-size tuck
     * offset.
     */
    public final int bubbleSize;
    /**
     * Completion turn that starts when the icon set is cancelled, kept so that a later start or
     * cancel can stop it first.
     */
    public Animator currentAnimator;
    /**
     * Set once a move passes the touch slop. After that, later moves skip the slop test, and the
     * release snaps or tucks instead of counting as a tap.
     */
    public boolean dragging;
    public ValueAnimator flingAnimator;
    /**
     * Reused rectangle for the system gesture exclusion area, reset on each layout.
     */
    public final Rect gestureRect;
    public final AppCompatImageView iconView;
    public AnimatorSet iconAnimatorSet;
    /**
     * Window x and y at touch-down; each move adds the finger's raw offset to these.
     */
    public int initialX;
    public int initialY;
    public kotlin.jvm.functions.Function0 onClickStart;
    public kotlin.jvm.functions.Function0 onClickStop;
    public kotlin.jvm.functions.Function0 onTouchOutside;
    /**
     * Started at the end of an edge snap, after a tuck, and when the icon set ends; touch-down
     * cancels it.
     */
    public final ObjectAnimator rotateAnimator;
    /**
     * Endless linear icon turn from 0 to 360 degrees every 2000 ms, played inside the icon set
     * after the completion turn.
     */
    public final ObjectAnimator spinAnimator;
    public ObjectAnimator translationAnimator;
    public float touchStartRawX;
    public float touchStartRawY;
    /**
     * System touch slop in pixels; a move must exceed it on either axis before the bubble starts
     * dragging.
     */
    public final int touchSlop;
    /**
     * True when the touch began on a tucked bubble, so a release without a drag only brings the
     * bubble back and does not toggle the icon.
     */
    public boolean wasTranslated;
    public final WindowManager windowManager;

    public FloatingBubbleView(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.bubbleSize = context.getResources().getDimensionPixelSize(R.dimen.size_floating_bubble);
        AppCompatImageView appCompatImageView = new AppCompatImageView(context, null);
        appCompatImageView.setImageResource(R.drawable.ic_ai_sparkle_material_fill);
        appCompatImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.iconView = appCompatImageView;
        Property property = View.ROTATION;
        // Fades the bubble from alpha 1.0 to 0.6 after 3 s of idle.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.6f);
        objectAnimatorOfFloat.setDuration(500L);
        objectAnimatorOfFloat.setStartDelay(3000L);
        objectAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimatorOfFloat.addListener(new BubbleIconAnimatorListener(this, 0));
        this.rotateAnimator = objectAnimatorOfFloat;
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(appCompatImageView, (Property<AppCompatImageView, Float>) property, 0.0f, 360.0f);
        objectAnimatorOfFloat2.setDuration(2000L);
        objectAnimatorOfFloat2.setInterpolator(new LinearInterpolator());
        objectAnimatorOfFloat2.setRepeatCount(-1);
        this.spinAnimator = objectAnimatorOfFloat2;
        // May be null, so the drag and snap paths check it before calling updateViewLayout.
        this.windowManager = ContextCompat.getSystemService(context, WindowManager.class);
        this.gestureRect = new Rect();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.size_floating_bubble_icon);
        // Constraining all four sides to id 0, ConstraintLayout's parent id, centers the icon in
        // the bubble.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        addView(appCompatImageView, layoutParams);
        setBackgroundResource(R.drawable.bg_floating_bubble_idle);
        setElevation(context.getResources().getDimensionPixelSize(R.dimen.floating_bubble_elevation));
        // Deferred through the message queue; if the layout params are not WindowManager params
        // yet when it runs, the snap returns without moving anything.
        post(new BubbleFlingRunnable(this, 0));
    }

    /**
     * Largest offset the window x may take: half the gap between screen width and bubble size. For
     * a 1080 px wide screen and a 168 px bubble this is abs(1080 - 168) / 2 = 456, so x stays
     * between -456 and 456.
     */
    private final int getBubbleLimitX() {
        Context context = getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return Math.abs(context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds().width() - this.bubbleSize) / 2;
    }

    /**
     * Same as the x limit, but computed from the current window height.
     */
    private final int getBubbleLimitY() {
        Context context = getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return Math.abs(context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds().height() - this.bubbleSize) / 2;
    }

    /**
     * Static so the fling update listener can call it too; apply updates the preferences in memory
     * at once and writes them to disk in the background.
     */
    public static void saveBubbleParams(WindowManager.LayoutParams layoutParams) {
        SharedPreferences.Editor editorEdit = AppPreferences.preferences.edit();
        editorEdit.putInt("key_bubble_params_x", layoutParams.x);
        editorEdit.putInt("key_bubble_params_y", layoutParams.y);
        editorEdit.apply();
    }

    public final kotlin.jvm.functions.Function0 getOnClickStart() {
        return this.onClickStart;
    }

    public final kotlin.jvm.functions.Function0 getOnClickStop() {
        return this.onClickStop;
    }

    public final kotlin.jvm.functions.Function0 getOnTouchOutside() {
        return this.onTouchOutside;
    }

    /**
     * Builds a linear turn from the icon's current angle, reduced modulo 360, up to 360. At 90
     * degrees the duration is (360 - 90) * 2000 / 360 = 1500 ms, and at 0 it is a full 2000 ms
     * turn.
     */
    public final ObjectAnimator createRotateAnimator() {
        AppCompatImageView appCompatImageView = this.iconView;
        float rotation = appCompatImageView.getRotation() % 360.0f;
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(appCompatImageView, View.ROTATION, rotation, 360.0f);
        // Same angular speed as the spin animator: 2000 ms per full turn
        objectAnimatorOfFloat.setDuration((long) (Math.abs(rotation - 360.0f) * 2000L / 360.0f));
        objectAnimatorOfFloat.setInterpolator(new LinearInterpolator());
        return objectAnimatorOfFloat;
    }

    /**
     * Animates window x from its current value to the nearer horizontal limit in 300 ms. With x =
     * -10 and a limit of 456 the bubble moves to -456, and x = 0 counts as the right side. The
     * update listener writes each frame to the window, and the end listener picks the exit
     * background and starts the fade.
     */
    public final void startBubbleFlingAnimation() {
        AppLog.debug("FloatingBubbleView", "startBubbleFlingAnimation", null);
        ValueAnimator valueAnimator = this.flingAnimator;
        // Cancelling the previous snap keeps two animators from writing params.x at the same time.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        WindowManager.LayoutParams layoutParams2 = null;
        if (layoutParams instanceof WindowManager.LayoutParams) {
            layoutParams2 = (WindowManager.LayoutParams) layoutParams;
        }
        if (layoutParams2 == null) {
            return;
        }
        // Snap to the nearest horizontal screen edge
        boolean z = layoutParams2.x >= 0;
        int bubbleLimitX = getBubbleLimitX();
        if (!z) {
            bubbleLimitX = -bubbleLimitX;
        }
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(layoutParams2.x, bubbleLimitX);
        this.flingAnimator = valueAnimatorOfInt;
        if (valueAnimatorOfInt != null) {
            valueAnimatorOfInt.setDuration(300L);
        }
        ValueAnimator valueAnimator2 = this.flingAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        ValueAnimator valueAnimator3 = this.flingAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(new BubbleFlingUpdateListener(this, layoutParams2));
        }
        Animator animator = this.flingAnimator;
        if (animator != null) {
            animator.addListener(new BubbleEdgeAnimatorListener(this, z));
        }
        ValueAnimator valueAnimator4 = this.flingAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    /**
     * Slides the view's translationX, not the window position, to f in 100 ms. The flag goes to
     * the end listener: true, used by the edge tucks, starts the fade when the slide ends; false,
     * used by touch-down, does not.
     */
    public final void startBubbleTransAnimation(float f, boolean z) {
        AppLog.debug("FloatingBubbleView", "startBubbleTransAnimation, transX=" + f, null);
        Animator animator = this.translationAnimator;
        if (animator != null) {
            animator.cancel();
        }
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, getTranslationX(), f);
        objectAnimatorOfFloat.setDuration(100L);
        objectAnimatorOfFloat.setInterpolator(new LinearInterpolator());
        this.translationAnimator = objectAnimatorOfFloat;
        objectAnimatorOfFloat.addListener(new BubbleEdgeAnimatorListener(z, this));
        ObjectAnimator objectAnimator = this.translationAnimator;
        if (objectAnimator != null) {
            objectAnimator.start();
        }
    }

    /**
     * After a configuration change such as rotation, pulls the stored x and y back inside the
     * limits of the new window bounds, saves them and posts a snap. For example, x = 1000 with a
     * new x limit of 456 becomes 456. The clamped y reaches the window through the snap's
     * updateViewLayout calls, which pass this same params object.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        WindowManager.LayoutParams layoutParams;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        int i = configuration.orientation;
        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        if (layoutParams2 instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        if (layoutParams == null) {
            return;
        }
        AppLog.info("FloatingBubbleView",
                "onConfigurationChanged, orientation=" + i + ", x=" + layoutParams.x + ", y=" + layoutParams.y, null);
        int bubbleLimitX = getBubbleLimitX();
        int bubbleLimitY = getBubbleLimitY();
        int i_2 = layoutParams.x;
        int iMax = i_2 >= 0 ? Math.min(i_2, bubbleLimitX) : Math.max(i_2, -bubbleLimitX);
        int iMax2 = layoutParams.y >= 0 ? Math.min(layoutParams.y, bubbleLimitY) : Math.max(layoutParams.y, -bubbleLimitY);
        layoutParams.x = iMax;
        layoutParams.y = iMax2;
        saveBubbleParams(layoutParams);
        post(new BubbleFlingRunnable(this, 1));
    }

    @Override
    public final void onLayout(boolean z, int i, int i_2, int i_3, int i_4) {
        super.onLayout(z, i, i_2, i_3, i_4);
        this.gestureRect.set(i, i_2, i_3, i_4);
        setSystemGestureExclusionRects(Collections.singletonList(this.gestureRect));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        WindowManager.LayoutParams layoutParams;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "event");
        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        if (layoutParams2 instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        if (layoutParams == null) {
            return super.onTouchEvent(motionEvent);
        }
        // The action codes are the MotionEvent constants: 0 is down, 1 is up, 2 is move and 4 is
        // outside.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // A touch outside the window stops the icon animation and calls the
                    // onTouchOutside callback if one is set.
                    if (action == 4) {
                        stopIconAnimation();
                        kotlin.jvm.functions.Function0 function0 = this.onTouchOutside;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                } else {
                    float fRawX = motionEvent.getRawX() - this.touchStartRawX;
                    float fRawY = motionEvent.getRawY() - this.touchStartRawY;
                    // Once dragging, the slop test is skipped so small moves keep tracking the
                    // finger. With a 24 px slop, a 10 px move before dragging does nothing, while
                    // a 30 px move starts the drag.
                    if (this.dragging || Math.abs(fRawX) > this.touchSlop || Math.abs(fRawY) > this.touchSlop) {
                        int i = this.initialX + ((int) fRawX);
                        int i_2 = this.initialY + ((int) fRawY);
                        int bubbleLimitX = getBubbleLimitX();
                        int bubbleLimitY = getBubbleLimitY();
                        // Each axis is clamped to plus or minus its limit; for example, initialX
                        // 400 plus a 100 px move with a limit of 456 gives 456.
                        int iMax = i >= 0 ? Math.min(i, bubbleLimitX) : Math.max(i, -bubbleLimitX);
                        int iMax2 = i_2 >= 0 ? Math.min(i_2, bubbleLimitY) : Math.max(i_2, -bubbleLimitY);
                        // At either x limit the exit background for that side is shown, and
                        // anywhere else the idle background.
                        if (iMax >= bubbleLimitX) {
                            setBackgroundResource(R.drawable.bg_floating_bubble_exit_right);
                        } else if (iMax <= (-bubbleLimitX)) {
                            setBackgroundResource(R.drawable.bg_floating_bubble_exit_left);
                        } else {
                            setBackgroundResource(R.drawable.bg_floating_bubble_idle);
                        }
                        layoutParams.x = iMax;
                        layoutParams.y = iMax2;
                        WindowManager windowManager = this.windowManager;
                        if (windowManager != null) {
                            windowManager.updateViewLayout(this, layoutParams);
                        }
                        saveBubbleParams(layoutParams);
                        this.dragging = true;
                    }
                }
            } else if (this.dragging) {
                // A tuck needs the window at the limit and the finger within half a bubble of that
                // screen edge. With a 168 px bubble on the left side, the finger must be left of
                // raw x 84, and the view then slides 84 px off-screen.
                int bubbleLimitX2 = getBubbleLimitX();
                Context context = getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                int iWidth = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds().width();
                // Released beyond a screen edge: tuck the bubble half off-screen
                if (layoutParams.x <= (-bubbleLimitX2) && motionEvent.getRawX() < this.bubbleSize / 2) {
                    startBubbleTransAnimation(-this.bubbleSize / 2.0f, true);
                } else if (layoutParams.x >= bubbleLimitX2 && motionEvent.getRawX() > iWidth - (this.bubbleSize / 2)) {
                    startBubbleTransAnimation(this.bubbleSize / 2.0f, true);
                } else {
                    // Any other release after a drag snaps the bubble to the nearer edge.
                    startBubbleFlingAnimation();
                }
                this.dragging = false;
            } else if (this.wasTranslated) {
                this.wasTranslated = false;
            } else {
                // A plain tap toggles the icon. While the set runs, it vibrates, stops the set and
                // calls onClickStop; otherwise it vibrates, starts a new set and calls
                // onClickStart.
                AnimatorSet animatorSet = this.iconAnimatorSet;
                if (animatorSet != null && animatorSet.isRunning()) {
                    Context context2 = getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    Vibrator vibrator = ContextCompat.getSystemService(context2, Vibrator.class);
                    if (vibrator != null) {
                        vibrator.vibrate(VibrationEffect.createPredefined(2));
                    }
                    stopIconAnimation();
                    kotlin.jvm.functions.Function0 function02 = this.onClickStop;
                    if (function02 != null) {
                        function02.invoke();
                    }
                } else {
                    Context context3 = getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                    Vibrator vibrator2 = ContextCompat.getSystemService(context3, Vibrator.class);
                    if (vibrator2 != null) {
                        vibrator2.vibrate(VibrationEffect.createPredefined(2));
                    }
                    AppLog.debug("FloatingBubbleView", "startIconAnimation", null);
                    AnimatorSet animatorSet2 = this.iconAnimatorSet;
                    if (animatorSet2 == null || !animatorSet2.isRunning()) {
                        // The old set and any completion turn are stopped first, so a single
                        // animator drives the icon's rotation.
                        stopIconAnimation();
                        Animator animator = this.currentAnimator;
                        if (animator != null) {
                            animator.cancel();
                        }
                        AnimatorSet animatorSet3 = new AnimatorSet();
                        this.iconAnimatorSet = animatorSet3;
                        // The set plays the completion turn first and the endless spin after it,
                        // so the spin starts from 0 degrees without a jump.
                        AnimatorSet.Builder builderPlay = animatorSet3.play(this.spinAnimator);
                        if (builderPlay != null) {
                            builderPlay.after(createRotateAnimator());
                        }
                        Animator animator2 = this.iconAnimatorSet;
                        if (animator2 != null) {
                            animator2.addListener(new BubbleIconAnimatorListener(this, 1));
                        }
                        AnimatorSet animatorSet4 = this.iconAnimatorSet;
                        if (animatorSet4 != null) {
                            animatorSet4.start();
                        }
                    }
                    kotlin.jvm.functions.Function0 function03 = this.onClickStart;
                    if (function03 != null) {
                        function03.invoke();
                    }
                }
            }
        } else {
            // Touch-down stops the snap and the fade, restores full opacity, and records the
            // window and finger start positions for the move branch.
            ValueAnimator valueAnimator = this.flingAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            Animator animator3 = this.rotateAnimator;
            if (animator3 != null) {
                animator3.cancel();
            }
            setAlpha(1.0f);
            this.initialX = layoutParams.x;
            this.initialY = layoutParams.y;
            this.touchStartRawX = motionEvent.getRawX();
            this.touchStartRawY = motionEvent.getRawY();
            this.dragging = false;
            // A nonzero translationX means the bubble is tucked; sliding it to 0 with a false flag
            // brings it back without starting the fade.
            this.wasTranslated = getTranslationX() != 0.0f;
            startBubbleTransAnimation(0.0f, false);
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Cancelling a running set reaches the type 1 listener, which starts a completion turn and
     * then the fade; with no set this only logs.
     */
    public final void stopIconAnimation() {
        AppLog.debug("FloatingBubbleView", "stopIconAnimation", null);
        AnimatorSet animatorSet = this.iconAnimatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public final void setOnClickStart(kotlin.jvm.functions.Function0 function0) {
        this.onClickStart = function0;
    }

    public final void setOnClickStop(kotlin.jvm.functions.Function0 function0) {
        this.onClickStop = function0;
    }

    public final void setOnTouchOutside(kotlin.jvm.functions.Function0 function0) {
        this.onTouchOutside = function0;
    }
}
