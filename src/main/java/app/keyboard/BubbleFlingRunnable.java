/*
 * Deferred task that snaps the bubble to a screen edge when it runs from the view's message queue.
 * The constructor posts type 0 and a configuration change posts type 1, and both types call the
 * same snap method.
 */
package app.keyboard;

public final class BubbleFlingRunnable implements Runnable {
    public final int type;
    public final FloatingBubbleView bubble;

    /**
     * The int only picks the switch branch, and any value other than 0 takes the default branch.
     */
    public BubbleFlingRunnable(FloatingBubbleView floatingBubbleView, int i) {
        this.type = i;
        this.bubble = floatingBubbleView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FloatingBubbleView floatingBubbleView = this.bubble;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatingBubbleView, "this$0");
                floatingBubbleView.startBubbleFlingAnimation();
                break;
            default:
                FloatingBubbleView floatingBubbleView2 = this.bubble;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatingBubbleView2, "this$0");
                floatingBubbleView2.startBubbleFlingAnimation();
                break;
        }
    }
}
