package app.task;

import androidx.core.view.WindowInsetsControllerCompat;

import app.screenshot.ScreenshotPagerFragment;

/** Hides the system bars again while the screenshot viewer is shown (posted after they appeared). */
public final class HideBarsRunnable implements Runnable {
    public final int kind;
    public final ScreenshotPagerFragment fragment;

    public HideBarsRunnable(int kind, ScreenshotPagerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WindowInsetsControllerCompat controller = this.fragment.windowInsetsController;
        if (controller != null) {
            // 7: status bars, navigation bars and caption bar
            controller.hide(7);
        }
    }
}
