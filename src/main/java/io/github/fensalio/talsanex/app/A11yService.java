package io.github.fensalio.talsanex.app;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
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
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions;
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import io.github.fensalio.talsanex.R;

import java.util.function.Consumer;
import java.util.function.Function;

import overlay.A11yOverlayController;

/**
 * The app's accessibility service: it takes the screenshots of the apps in use (ScreenCapture),
 * runs in the foreground with its notification while key_foreground_service is on, hosts the
 * overlays (the translation bubble, the translation mask and the keyboard-extension menu) through
 * A11yOverlayController, reads the screen for them and runs their tasks' deliveries on its worker
 * thread.
 */
public final class A11yService extends AccessibilityService implements SharedPreferences.OnSharedPreferenceChangeListener {
    public HandlerThread workerThread;
    public Handler worker;
    public A11yOverlayController controller;
    public ScreenCapture capture;

    public static final int FOREGROUND_NOTIFICATION_ID = 2;
    public static final String FOREGROUND_CHANNEL_ID = "io.github.fensalio.talsanex.capture";

    /**
     * Reads a screenshot's pixels into a software bitmap. A host whose screenshots hold no screen
     * (Robolectric's shadow hands back an empty 1x1 buffer) sets one that gives the screen image.
     */
    public static volatile Function<ScreenshotResult, Bitmap> screenshotReader = screenshot ->
            Bitmap.wrapHardwareBuffer(screenshot.getHardwareBuffer(), screenshot.getColorSpace()).copy(Bitmap.Config.ARGB_8888, false);

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        AppLog.info("A11yService", "onServiceConnected", null);
        workerThread = new HandlerThread("A11yService");
        workerThread.start();
        worker = new Handler(workerThread.getLooper());
        controller = new A11yOverlayController(this);
        capture = new ScreenCapture(this);
        AppPreferences.preferences.registerOnSharedPreferenceChangeListener(this);
        controller.refresh();
        updateForeground();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (controller != null && event != null) {
            controller.onAccessibilityEvent(event);
        }
        if (capture != null && event != null) {
            capture.onAccessibilityEvent(event);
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
        if (capture != null) {
            ScreenCapture ended = capture;
            capture = null;
            runOnWorker(ended::close);
        }
        stopForeground(STOP_FOREGROUND_REMOVE);
        if (workerThread != null) {
            workerThread.quitSafely();
        }
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("key_foreground_service".equals(key)) {
            updateForeground();
        }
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
                Bitmap bitmap = screenshotReader.apply(screenshot);
                screenshot.getHardwareBuffer().close();
                TextRecognizer recognizer = TextRecognition.getClient(options);
                recognizer.process(InputImage.fromBitmap(bitmap, 0))
                        .addOnSuccessListener(text -> runOnWorker(() -> onText.accept(text)))
                        .addOnFailureListener(e -> {
                            AppLog.error("A11yService", "recognizeScreen", e);
                            runOnWorker(() -> onText.accept(null));
                        })
                        .addOnCompleteListener(task -> recognizer.close());
            }

            @Override
            public void onFailure(int errorCode) {
                AppLog.warn("A11yService", "takeScreenshot failed, errorCode=" + errorCode, null);
                onText.accept(null);
            }
        });
    }

    /**
     * With key_foreground_service on, the service runs in the foreground with its notification;
     * with it off, it leaves the foreground and the notification goes.
     */
    public void updateForeground() {
        if (!AppPreferences.preferences.getBoolean("key_foreground_service", false)) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            return;
        }
        NotificationChannel channel = new NotificationChannel(FOREGROUND_CHANNEL_ID,
                getString(R.string.capture_channel_name), NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(getString(R.string.capture_channel_description));
        channel.setShowBadge(false);
        NotificationManagerCompat.from(this).createNotificationChannel(channel);
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        Notification notification = new NotificationCompat.Builder(this, FOREGROUND_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.capture_notification_title))
                .setContentText(getString(R.string.capture_notification_text))
                .setContentIntent(launchIntent == null ? null
                        : PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(true)
                .setShowWhen(false)
                .build();
        try {
            // The types that the manifest declares for the service; Android 14 needs one.
            startForeground(FOREGROUND_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
        } catch (RuntimeException e) {
            AppLog.error("A11yService", "startForeground refused", e);
        }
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
