package overlay;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import actions.ContextAction;

import app.core.DatabaseHolder;
import app.keyboard.FloatingBubbleView;
import app.keyboard.KeyboardExtensionsMenu;
import app.keyboard.KeyboardExtensionsMenuItem;
import app.support.AppLog;
import app.support.AppPreferences;
import app.tasks.KeyboardTask;
import app.tasks.ServiceTask;
import app.tasks.TranslationTask;
import app.work.DispatchLambda;

import events.TaskFailure;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.app.A11yService;
import io.github.fensalio.talsanex.database.entity.DBKeyboardExtensionEntity;
import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The accessibility service's overlays: the translation bubble (while key_bubble_translation is on),
 * the translation mask, and the keyboard-extension menu (while key_keyboard_extensions is on and a
 * text field has focus). It starts their tasks and hands each task's progress and result on.
 */
public final class A11yOverlayController {
    public final A11yService service;
    public final WindowManager windowManager;
    public final ContextThemeWrapper themedContext;
    public final TranslationOverlay translationOverlay;
    public final Handler main = new Handler(Looper.getMainLooper());
    public FloatingBubbleView bubble;
    public KeyboardExtensionsMenu menu;
    /** The menu is in the window manager: a view added there is attached only at its first frame. */
    public boolean menuShown;
    /** The text field that had focus last; a keyboard extension's reply is written into it. */
    public AccessibilityNodeInfo focusedInput;
    public volatile ServiceTask runningTask;

    public A11yOverlayController(A11yService service) {
        this.service = service;
        this.windowManager = service.getSystemService(WindowManager.class);
        this.themedContext = new ContextThemeWrapper(service, R.style.Theme_Talsanex);
        this.translationOverlay = new TranslationOverlay(service, windowManager);
    }

    /** Shows or hides the overlays as the preferences now say. */
    public void refresh() {
        if (AppPreferences.isBubbleTranslationEnabled()) {
            showBubble();
        } else {
            removeBubble();
        }
        if (!AppPreferences.isKeyboardExtensionsEnabled()) {
            hide();
        }
    }

    public void destroy() {
        stopTask();
        removeBubble();
        hide();
        translationOverlay.hide();
    }

    static WindowManager.LayoutParams overlayParams(int width, int height, int flags) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, flags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public void showBubble() {
        if (bubble != null) {
            return;
        }
        FloatingBubbleView view = new FloatingBubbleView(themedContext);
        view.setOnClickStart(() -> {
            startTranslation();
            return Unit.INSTANCE;
        });
        view.setOnClickStop(() -> {
            stopTask();
            return Unit.INSTANCE;
        });
        view.setOnTouchOutside(() -> {
            translationOverlay.hide();
            return Unit.INSTANCE;
        });
        int size = service.getResources().getDimensionPixelSize(R.dimen.size_floating_bubble);
        WindowManager.LayoutParams params = overlayParams(size, size, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        params.x = AppPreferences.preferences.getInt("key_bubble_params_x", 0);
        params.y = AppPreferences.preferences.getInt("key_bubble_params_y", 0);
        windowManager.addView(view, params);
        bubble = view;
    }

    public void removeBubble() {
        if (bubble != null) {
            windowManager.removeView(bubble);
            bubble = null;
        }
    }

    public void onAccessibilityEvent(AccessibilityEvent event) {
        int type = event.getEventType();
        if (type != AccessibilityEvent.TYPE_VIEW_FOCUSED && type != AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) {
            return;
        }
        AccessibilityNodeInfo source = event.getSource();
        if (source != null && source.isEditable() && AppPreferences.isKeyboardExtensionsEnabled()) {
            focusedInput = source;
            CharSequence text = source.getText();
            showMenu(text == null || source.isShowingHintText() ? "" : text.toString());
        } else if (type == AccessibilityEvent.TYPE_VIEW_FOCUSED) {
            hide();
        }
    }

    /** Shows the menu of the stored extensions for the focused field, whose text is inputText. */
    public void showMenu(String inputText) {
        if (menu == null) {
            menu = new KeyboardExtensionsMenu(themedContext);
            menu.setOnClickMenuItem(new DispatchLambda(18, this));
            menu.setOnCloseDelegate(() -> {
                hide();
                return Unit.INSTANCE;
            });
        }
        if (!menuShown) {
            WindowManager.LayoutParams params = overlayParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            params.x = AppPreferences.preferences.getInt("key_keyboard_extensions_params_x", 0);
            params.y = AppPreferences.preferences.getInt("key_keyboard_extensions_params_y", 0);
            windowManager.addView(menu, params);
            menuShown = true;
        }
        KeyboardExtensionsMenu shown = menu;
        service.runOnWorker(() -> {
            List<KeyboardExtensionEntity> entities = new ArrayList<>(DatabaseHolder.INSTANCE.getAllObjects(
                    DBKeyboardExtensionEntity.allFields(), "keyboard_extensions", null, null));
            entities.sort((a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp()));
            List<KeyboardExtensionsMenuItem> items = new ArrayList<>();
            for (KeyboardExtensionEntity entity : entities) {
                items.add(new KeyboardExtensionsMenuItem(inputText, entity));
            }
            main.post(() -> shown.adapter.submitList(items));
        });
    }

    /** Hides the keyboard-extension menu. */
    public void hide() {
        if (menu != null && menuShown) {
            windowManager.removeView(menu);
            menuShown = false;
        }
    }

    /** Runs an action once the screen has settled (the keyboard may be going away). */
    public void runAction(ContextAction action) {
        main.postDelayed(action, action.needsContext ? 500L : 0L);
    }

    /** The bubble's tap: screenshot, text recognition, then the translation task. */
    public void startTranslation() {
        AppLog.info("A11yOverlayController", "startTranslation", null);
        stopTask();
        translationOverlay.hide();
        // Running from the tap on, so that a second tap stops it while the screen is still read.
        TranslationTask task = new TranslationTask(service);
        watch(task);
        service.recognizeScreen(text -> {
            if (task != runningTask) {
                return;
            }
            translationOverlay.start(text != null ? text.getTextBlocks() : new ArrayList<>());
            task.execute(text);
        });
    }

    /** Cancels the running task; what it sends afterwards is ignored. */
    public void stopTask() {
        ServiceTask task = runningTask;
        runningTask = null;
        if (task != null) {
            AppLog.info("A11yOverlayController", "stopTask, id=" + task.id, null);
            CoroutineScopeKt.cancel(task.lock, null);
        }
    }

    /** Makes task the running one and routes its progress and failures here. */
    public void watch(ServiceTask task) {
        runningTask = task;
        task.listener = event -> main.post(() -> onFailure(task, event));
        task.progress.observer = text -> {
            onProgress(task, text);
            return Unit.INSTANCE;
        };
    }

    public void onProgress(ServiceTask task, String text) {
        if (task != runningTask) {
            return;
        }
        if (task instanceof TranslationTask) {
            translationOverlay.onProgress(text);
        } else {
            main.post(() -> writeReply(text));
        }
    }

    /** Called on the worker thread when a task has sent its result. */
    public void onTaskFinished(ServiceTask task) {
        if (task != runningTask) {
            return;
        }
        String text = task.progress.text;
        if (task instanceof TranslationTask) {
            translationOverlay.onFinished(text);
        }
        main.post(() -> {
            if (task instanceof KeyboardTask && text.length() != 0) {
                writeReply(text);
            }
            if (runningTask == task) {
                runningTask = null;
            }
            if (bubble != null) {
                bubble.stopIconAnimation();
            }
        });
    }

    public void onFailure(ServiceTask task, Object event) {
        if (task != runningTask) {
            return;
        }
        runningTask = null;
        if (bubble != null) {
            bubble.stopIconAnimation();
        }
        if (event instanceof TaskFailure failure) {
            String message = failure.code == 13 ? service.getString(R.string.translation_nothing_to_translate)
                    : String.valueOf(failure.getError() != null ? failure.getError().getMessage() : failure);
            Toast.makeText(service, message, Toast.LENGTH_LONG).show();
        }
    }

    /** Replaces the focused field's text with the keyboard extension's reply. */
    public void writeReply(String text) {
        AccessibilityNodeInfo input = focusedInput;
        if (input == null) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        input.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
    }
}
