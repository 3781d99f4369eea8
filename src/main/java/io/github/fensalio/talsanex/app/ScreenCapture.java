package io.github.fensalio.talsanex.app;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Patterns;
import android.view.Display;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.core.DatabaseHolder;
import app.support.AppLog;
import app.support.AppPreferences;
import app.support.ScreenshotUtil;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import io.github.fensalio.talsanex.database.entity.DBScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.DBScreenshotExtraInfoEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotExtraInfoEntity;
import io.github.fensalio.talsanex.util.Dssim;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * A11yService's screenshot capture. A window change in another app schedules one capture a second
 * later (further changes meanwhile join it, and changes during a capture schedule the next one).
 * The capture takes a screenshot, scales it to key_image_resolution (its shorter side, the "480p"
 * and "720p" of the settings; the stored image keeps the screen's shape, which the lists show
 * with ScreenshotUtil.getScreenSizeText), makes it gray when key_grayscale_image is on, skips it
 * when it is like the app's last capture, recognises its text with the recognizer that
 * key_text_recognition names and stores the WEBP file with its screenshots row and, when the
 * window shows a page address, its screenshot_extra_info row. All but the event runs on the
 * service's worker thread.
 */
public final class ScreenCapture {
    private static final String TAG = "ScreenCapture";

    /** The wait from a window change to its screenshot, which lets the screen settle. */
    public static final long DELAY_MS = 1000L;

    /**
     * A capture is like the app's last one when each of ScreenshotUtil's nine sample regions has a
     * DSSIM below 0.01 from the same region of the last capture: equal regions give 0, while a
     * changed line of text in a region gives a few hundredths.
     */
    public static final double SAME_SCREEN_DSSIM = 0.01;

    public static final int WEBP_QUALITY = 80;

    /** View ids of browsers' address fields, e.g. url_bar, url_view, location_bar, omnibox. */
    private static final Pattern URL_BAR_ID = Pattern.compile("(?i):id/.*(url|location_bar|address_bar|omnibox)");

    private final A11yService service;
    /** Made at the first comparison: libtalsanex is loaded only when a capture needs it. */
    private Dssim dssim;

    /** The sample regions of each app's last capture, for the few apps used last. */
    private final Map<String, List<Bitmap>> lastSamples = new LinkedHashMap<String, List<Bitmap>>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, List<Bitmap>> eldest) {
            return size() > 16;
        }
    };

    private TextRecognizer recognizer;
    private String recognizerLanguage;

    /** The worker's state: a capture is waiting, one is running, a change came while it ran. */
    private boolean scheduled;
    private boolean busy;
    private boolean changedWhileBusy;

    /** The package of the last window change in another app. */
    private volatile String eventPackage;

    public ScreenCapture(A11yService service) {
        this.service = service;
    }

    /** Window changes in apps other than this one schedule a capture. */
    public void onAccessibilityEvent(AccessibilityEvent event) {
        int type = event.getEventType();
        if (type != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && type != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            return;
        }
        CharSequence packageName = event.getPackageName();
        if (packageName == null || packageName.toString().equals(service.getPackageName())) {
            return;
        }
        eventPackage = packageName.toString();
        service.runOnWorker(this::schedule);
    }

    private void schedule() {
        if (busy) {
            changedWhileBusy = true;
        } else if (!scheduled) {
            scheduled = true;
            service.worker.postDelayed(this::capture, DELAY_MS);
        }
    }

    private void capture() {
        scheduled = false;
        // The app in front is the active window's; the event's app is for when it can't be read.
        AccessibilityNodeInfo root = service.getRootInActiveWindow();
        String packageName = root != null && root.getPackageName() != null ? root.getPackageName().toString() : eventPackage;
        if (packageName == null || packageName.equals(service.getPackageName())) {
            return;
        }
        String pageUrl = root != null ? findPageUrl(root) : null;
        busy = true;
        service.takeScreenshot(Display.DEFAULT_DISPLAY, service::runOnWorker, new AccessibilityService.TakeScreenshotCallback() {
            @Override
            public void onSuccess(AccessibilityService.ScreenshotResult screenshot) {
                try {
                    Bitmap screen = A11yService.screenshotReader.apply(screenshot);
                    screenshot.getHardwareBuffer().close();
                    process(screen, packageName, pageUrl);
                } catch (RuntimeException e) {
                    AppLog.error(TAG, "capture failed", e);
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                AppLog.warn(TAG, "takeScreenshot failed, errorCode=" + errorCode, null);
                finish();
            }
        });
    }

    private void process(Bitmap screen, String packageName, String pageUrl) {
        int resolution = AppPreferences.preferences.getInt("key_image_resolution", 480) == 720 ? 720 : 480;
        Bitmap image = scale(screen, resolution);
        if (AppPreferences.preferences.getBoolean("key_grayscale_image", false)) {
            image = grayscale(image);
        }
        List<Bitmap> samples = sampleRegions(image);
        List<Bitmap> last = lastSamples.get(packageName);
        if (last != null && isSameScreen(last, samples)) {
            AppLog.debug(TAG, "skipped, like the last capture of " + packageName, null);
            finish();
            return;
        }
        lastSamples.put(packageName, samples);
        String language = AppPreferences.getTextRecognition();
        TextRecognizerOptionsInterface options = A11yService.recognizerOptions(language);
        if (options == null) {
            store(image, packageName, "disable", "", pageUrl);
            return;
        }
        Bitmap stored = image;
        recognizer(language, options).process(InputImage.fromBitmap(screen, 0))
                .addOnSuccessListener(service::runOnWorker, text -> store(stored, packageName, language, text.getText(), pageUrl))
                .addOnFailureListener(service::runOnWorker, e -> {
                    AppLog.error(TAG, "text recognition failed", e);
                    store(stored, packageName, language, "", pageUrl);
                });
    }

    private TextRecognizer recognizer(String language, TextRecognizerOptionsInterface options) {
        if (recognizer == null || !language.equals(recognizerLanguage)) {
            if (recognizer != null) {
                recognizer.close();
            }
            recognizer = TextRecognition.getClient(options);
            recognizerLanguage = language;
        }
        return recognizer;
    }

    private void store(Bitmap image, String packageName, String textRecognition, String text, String pageUrl) {
        long timestamp = System.currentTimeMillis();
        String filename = timestamp + "_" + UUID.randomUUID() + ".webp";
        try (FileOutputStream out = new FileOutputStream(ScreenshotUtil.getScreenshotFile(filename))) {
            image.compress(ScreenshotUtil.compressFormat, WEBP_QUALITY, out);
            ScreenshotEntity screenshot = new ScreenshotEntity();
            screenshot.setFilename(filename);
            screenshot.setPackageName(packageName);
            screenshot.setTextRecognition(textRecognition);
            screenshot.setText(text);
            screenshot.setTimestamp(timestamp);
            DatabaseHolder.INSTANCE.insertOrReplaceObject(screenshot, DBScreenshotEntity.allFields(), "screenshots");
            if (pageUrl != null) {
                ScreenshotExtraInfoEntity extraInfo = new ScreenshotExtraInfoEntity();
                extraInfo.setFilename(filename);
                extraInfo.setPackageName(packageName);
                extraInfo.setPageUrl(pageUrl);
                DatabaseHolder.INSTANCE.insertOrReplaceObject(extraInfo, DBScreenshotExtraInfoEntity.allFields(), "screenshot_extra_info");
            }
            AppLog.info(TAG, "stored " + filename + ", packageName=" + packageName + ", text length=" + text.length(), null);
        } catch (IOException | RuntimeException e) {
            AppLog.error(TAG, "store failed, filename=" + filename, e);
        }
        finish();
    }

    private void finish() {
        busy = false;
        if (changedWhileBusy) {
            changedWhileBusy = false;
            schedule();
        }
    }

    /** Frees the comparator and the recognizer; called on the worker as the service ends. */
    public void close() {
        if (dssim != null) {
            dssim.close();
        }
        if (recognizer != null) {
            recognizer.close();
            recognizer = null;
        }
    }

    /** The screen scaled down so that its shorter side is resolution; a smaller one stays. */
    public static Bitmap scale(Bitmap screen, int resolution) {
        int shorter = Math.min(screen.getWidth(), screen.getHeight());
        if (shorter <= resolution) {
            return screen;
        }
        float factor = resolution / (float) shorter;
        return Bitmap.createScaledBitmap(screen, Math.round(screen.getWidth() * factor), Math.round(screen.getHeight() * factor), true);
    }

    public static Bitmap grayscale(Bitmap image) {
        Bitmap gray = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(image, 0f, 0f, paint);
        return gray;
    }

    /** ScreenshotUtil's sample regions of the image, each cut to the part inside it. */
    public static List<Bitmap> sampleRegions(Bitmap image) {
        List<Bitmap> regions = new ArrayList<>();
        for (Object sample : ScreenshotUtil.getSampleRects(image)) {
            Rect rect = new Rect((Rect) sample);
            if (rect.intersect(0, 0, image.getWidth(), image.getHeight())) {
                regions.add(Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height()));
            }
        }
        return regions;
    }

    /** True when every region of one capture is within SAME_SCREEN_DSSIM of the other's. */
    public boolean isSameScreen(List<Bitmap> last, List<Bitmap> samples) {
        if (last.size() != samples.size()) {
            return false;
        }
        if (dssim == null) {
            dssim = new Dssim();
        }
        for (int i = 0; i < samples.size(); i++) {
            if (dssim.compare(last.get(i), samples.get(i)) >= SAME_SCREEN_DSSIM) {
                return false;
            }
        }
        return true;
    }

    /**
     * The address of the page that the window shows: the text of a node whose view id names an
     * address bar, else of a text field whose whole text is a web address; null when none is.
     */
    public static String findPageUrl(AccessibilityNodeInfo root) {
        String field = null;
        ArrayDeque<AccessibilityNodeInfo> nodes = new ArrayDeque<>();
        nodes.add(root);
        for (int visited = 0; !nodes.isEmpty() && visited < 1000; visited++) {
            AccessibilityNodeInfo node = nodes.poll();
            CharSequence text = node.isShowingHintText() ? null : node.getText();
            String url = text != null ? asUrl(text.toString()) : null;
            if (url != null) {
                String id = node.getViewIdResourceName();
                if (id != null && URL_BAR_ID.matcher(id).find()) {
                    return url;
                }
                if (field == null && node.isEditable()) {
                    field = url;
                }
            }
            for (int i = 0; i < node.getChildCount(); i++) {
                AccessibilityNodeInfo child = node.getChild(i);
                if (child != null) {
                    nodes.add(child);
                }
            }
        }
        return field;
    }

    /** The text as a web address, given https:// when it shows none; null when it is none. */
    static String asUrl(String text) {
        String trimmed = text.trim();
        if (!Patterns.WEB_URL.matcher(trimmed).matches()) {
            return null;
        }
        return trimmed.contains("://") ? trimmed : "https://" + trimmed;
    }
}
