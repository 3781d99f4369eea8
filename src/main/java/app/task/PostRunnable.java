package app.task;

import io.github.fensalio.talsanex.app.MainActivity;

/** Runs after a phone has cleared the AI page's stack: phones stay on the first page. */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public PostRunnable(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.pager.setCurrentItem(MainActivity.DEFAULT_POSITION, false);
    }
}
