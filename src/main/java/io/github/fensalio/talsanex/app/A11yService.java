package io.github.fensalio.talsanex.app;

import android.accessibilityservice.AccessibilityService;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Display;
import android.view.accessibility.AccessibilityEvent;

import app.support.AppLog;
import app.support.AppPreferences;
import app.tasks.ServiceTask;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.function.Consumer;

import overlay.A11yOverlayController;

/**
 * The app's accessibility service: it hosts the overlays (the translation bubble, the translation
 * mask and the keyboard-extension menu) through A11yOverlayController, reads the screen for them and
 * runs their tasks' deliveries on its worker thread.
 */
public final class A11yService extends AccessibilityService implements SharedPreferences.OnSharedPreferenceChangeListener {
    public HandlerThread workerThread;
    public Handler worker;
    public A11yOverlayController controller;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        AppLog.info("A11yService", "onServiceConnected", null);
        workerThread = new HandlerThread("A11yService");
        workerThread.start();
        worker = new Handler(workerThread.getLooper());
        controller = new A11yOverlayController(this);
        AppPreferences.preferences.registerOnSharedPreferenceChangeListener(this);
        controller.refresh();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (controller != null && event != null) {
            controller.onAccessibilityEvent(event);
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        AppLog.info("A11yService", "onDestroy", null);
        AppPreferences.preferences.unregisterOnSharedPreferenceChangeListener(this);
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        if (workerThread != null) {
            workerThread.quitSafely();
        }
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (controller != null && key != null && key.startsWith("key_") && !key.endsWith("_params_x") && !key.endsWith("_params_y")) {
            controller.refresh();
        }
    }

    /** Runs the runnable on the service's worker thread, in the order given. */
    public void runOnWorker(Runnable runnable) {
        worker.post(runnable);
    }

    /** Called on the worker thread once a task has sent its result. */
    public void onTaskFinished(ServiceTask task) {
        AppLog.info("A11yService", "onTaskFinished, id=" + task.id, null);
        if (controller != null) {
            controller.onTaskFinished(task);
        }
    }

    /**
     * Takes a screenshot and recognises its text in the language chosen in key_text_recognition;
     * the callback gets the text, or null when recognition is off or fails, on the worker thread.
     */
    public void recognizeScreen(Consumer<Text> onText) {
        TextRecognizerOptionsInterface options = recognizerOptions(AppPreferences.getTextRecognition());
        if (options == null) {
            runOnWorker(() -> onText.accept(null));
            return;
        }
        takeScreenshot(Display.DEFAULT_DISPLAY, this::runOnWorker, new TakeScreenshotCallback() {
            @Override
            public void onSuccess(ScreenshotResult screenshot) {
                Bitmap hardware = Bitmap.wrapHardwareBuffer(screenshot.getHardwareBuffer(), screenshot.getColorSpace());
                Bitmap bitmap = hardware.copy(Bitmap.Config.ARGB_8888, false);
                screenshot.getHardwareBuffer().close();
                TextRecognition.getClient(options).process(InputImage.fromBitmap(bitmap, 0))
                        .addOnSuccessListener(text -> runOnWorker(() -> onText.accept(text)))
                        .addOnFailureListener(e -> {
                            AppLog.error("A11yService", "recognizeScreen", e);
                            runOnWorker(() -> onText.accept(null));
                        });
            }

            @Override
            public void onFailure(int errorCode) {
                AppLog.warn("A11yService", "takeScreenshot failed, errorCode=" + errorCode, null);
                onText.accept(null);
            }
        });
    }

    /** The recogniser for a key_text_recognition value; null for "disable" or an unknown one. */
    public static TextRecognizerOptionsInterface recognizerOptions(String language) {
        switch (language) {
            case "latin":
                return TextRecognizerOptions.DEFAULT_OPTIONS;
            case "chinese":
                return new ChineseTextRecognizerOptions.Builder().build();
            case "japanese":
                return new JapaneseTextRecognizerOptions.Builder().build();
            case "korean":
                return new KoreanTextRecognizerOptions.Builder().build();
            default:
                return null;
        }
    }
}
