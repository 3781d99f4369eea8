package actions;

import app.keyboard.KeyboardExtensionsMenuItem;
import app.support.AppLog;
import app.tasks.KeyboardTask;

import overlay.A11yOverlayController;

/**
 * A tapped keyboard extension: reads the screen first when its prompt holds {{context}} (the soft
 * keyboard was hidden for that and is given back afterwards), then runs its KeyboardTask.
 */
public final class ContextAction implements Runnable {
    public final A11yOverlayController controller;
    public final KeyboardExtensionsMenuItem menuItem;
    public final boolean needsContext;

    public ContextAction(A11yOverlayController controller, KeyboardExtensionsMenuItem menuItem, boolean needsContext) {
        this.controller = controller;
        this.menuItem = menuItem;
        this.needsContext = needsContext;
    }

    @Override
    public void run() {
        AppLog.info("ContextAction", "run, needsContext=" + needsContext, null);
        // The previous task is stopped before the new one is watched, so taps replace one another.
        controller.stopTask();
        KeyboardTask task = new KeyboardTask(controller.service, menuItem);
        controller.watch(task);
        if (!needsContext) {
            // null is passed to the task when the prompt needs no screen text.
            task.execute(null);
            return;
        }
        controller.service.recognizeScreen(text -> {
            // Show mode 0 gives the soft keyboard back. It is posted to the main thread, and the
            // task starts without waiting for it.
            controller.main.post(() -> controller.service.getSoftKeyboardController().setShowMode(0));
            task.execute(text);
        });
    }
}
