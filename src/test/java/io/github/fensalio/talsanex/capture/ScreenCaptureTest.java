package io.github.fensalio.talsanex.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.core.DatabaseHolder;
import app.support.AppPreferences;
import app.support.ScreenshotUtil;

import io.github.fensalio.talsanex.app.A11yService;
import io.github.fensalio.talsanex.app.MainActivity;
import io.github.fensalio.talsanex.app.ScreenCapture;
import io.github.fensalio.talsanex.database.entity.DBScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.DBScreenshotExtraInfoEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotExtraInfoEntity;
import io.github.fensalio.talsanex.util.Dssim;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowService;

import search.SearchFinishedEvent;
import search.SearchQueryCoroutine;
import search.SearchViewModel;

/** The screenshot capture of A11yService (issue 9), with the screen image handed in as its screenshot. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureTest {
    private static final String READER = "com.example.reader";

    private static final Function<AccessibilityService.ScreenshotResult, Bitmap> SYSTEM_READER = A11yService.screenshotReader;

    private A11yService service;

    /** The preferences object outlives a test: each starts from a fresh install's settings. */
    @Before
    public void setUp() {
        AppPreferences.preferences.edit().clear().commit();
    }

    @After
    public void tearDown() {
        A11yService.screenshotReader = SYSTEM_READER;
        if (service != null) {
            service.onDestroy();
        }
    }

    @Test
    public void captureStoresASearchableScreenshotOnceForTheSameScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        connect(screen("harbour lantern", "quietly glowing"));

        windowChanged(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals("this app's own windows are not captured", 0, rows().size());

        windowChanged(READER);
        ScreenshotEntity row = waitForRows(1).get(0);
        assertEquals(READER, row.getPackageName());
        assertEquals("latin", row.getTextRecognition());
        assertTrue(row.getText(), row.getText().toLowerCase().contains("harbour lantern"));
        File file = ScreenshotUtil.getScreenshotFile(row.getFilename());
        assertNotNull(file.getName(), decode(file));

        SearchViewModel viewModel = new SearchViewModel(RuntimeEnvironment.getApplication());
        new SearchQueryCoroutine(viewModel, "lantern", null, null).invokeSuspend(Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        List<?> found = ((SearchFinishedEvent) viewModel.finishEvents.getValue()).list;
        assertEquals(1, found.size());

        // Captures run one after another: had the same screen been stored, it would come first.
        windowChanged(READER);
        A11yService.screenshotReader = screenshot -> screen("harbour lantern", "tides turning");
        windowChanged(READER);
        List<ScreenshotEntity> rows = waitForRows(2);
        rows.sort((a, b) -> Long.compare(a.getTimestamp(), b.getTimestamp()));
        assertTrue("the same screen again stores nothing", rows.get(1).getText().toLowerCase().contains("tides"));
        assertEquals(2, file.getParentFile().list().length);
    }

    @Test
    public void withRecognitionOffTheRowHasNoTextAndTheBrowserAddressIsKept() throws Exception {
        AppPreferences.preferences.edit().putString("key_text_recognition", "disable").commit();
        connect(screen("harbour lantern"));
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName("com.example.browser");
        AccessibilityNodeInfo urlBar = AccessibilityNodeInfo.obtain();
        urlBar.setViewIdResourceName("com.example.browser:id/url_bar");
        urlBar.setText("example.org/harbour");
        shadowOf(root).addChild(urlBar);
        ((ShadowAccessibilityService) shadowOf(service)).setRootInActiveWindow(root);

        windowChanged("com.example.browser");
        ScreenshotEntity row = waitForRows(1).get(0);
        assertEquals("com.example.browser", row.getPackageName());
        assertEquals("disable", row.getTextRecognition());
        assertEquals("", row.getText());
        ScreenshotExtraInfoEntity extra = DatabaseHolder.INSTANCE.getFirstObject(DBScreenshotExtraInfoEntity.allFields(),
                "screenshot_extra_info", DBScreenshotExtraInfoEntity.filename.eq(row.getFilename()));
        assertEquals("https://example.org/harbour", extra.getPageUrl());
    }

    @Test
    public void theImageIsScaledByItsShorterSideAndGrayWhenAsked() throws Exception {
        AppPreferences.preferences.edit().putString("key_text_recognition", "disable")
                .putInt("key_image_resolution", 720).putBoolean("key_grayscale_image", true).commit();
        Bitmap colour = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888);
        colour.eraseColor(Color.rgb(200, 40, 40));
        connect(colour);

        windowChanged(READER);
        Bitmap stored = decode(ScreenshotUtil.getScreenshotFile(waitForRows(1).get(0).getFilename()));
        assertEquals(720, stored.getWidth());
        assertEquals(1600, stored.getHeight());
        int pixel = stored.getPixel(360, 800);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.green(pixel)) <= 4
                && Math.abs(Color.green(pixel) - Color.blue(pixel)) <= 4);

        // Any stored value but 720 is 480, and a screen in landscape is scaled by its height.
        Bitmap landscape = ScreenCapture.scale(Bitmap.createBitmap(2400, 1080, Bitmap.Config.ARGB_8888), 480);
        assertEquals(1067, landscape.getWidth());
        assertEquals(480, landscape.getHeight());
    }

    @Test
    public void aCaptureIsSkippedOnlyWhenNoSampleRegionChanged() {
        ScreenCapture capture = new ScreenCapture(null);
        Bitmap page = screen("harbour lantern", "quietly glowing");
        List<Bitmap> last = ScreenCapture.sampleRegions(page);

        Bitmap clockTicked = page.copy(Bitmap.Config.ARGB_8888, true);
        drawText(clockTicked, "12:01", 20, 40);
        assertTrue("a change outside the sample regions", capture.isSameScreen(last, ScreenCapture.sampleRegions(clockTicked)));

        Bitmap lineChanged = page.copy(Bitmap.Config.ARGB_8888, true);
        drawText(lineChanged, "new line", 300, 660);
        assertFalse("a changed line in a sample region", capture.isSameScreen(last, ScreenCapture.sampleRegions(lineChanged)));
        capture.close();
    }

    @Test
    public void libtalsanexGivesZeroForEqualImagesAndMoreForDifferentOnes() {
        Bitmap page = screen("harbour lantern");
        Bitmap other = screen("quietly glowing");
        try (Dssim dssim = new Dssim()) {
            assertEquals(0.0, dssim.compare(page, page.copy(Bitmap.Config.ARGB_8888, false)), 0.0);
            assertTrue(dssim.compare(page, other) > 0.0);
        }
    }

    @Test
    public void theForegroundServiceFollowsItsSetting() throws Exception {
        AppPreferences.preferences.edit().putBoolean("key_foreground_service", true).commit();
        connect(screen("harbour"));
        ShadowService shadow = shadowOf(service);
        Notification notification = shadow.getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(A11yService.FOREGROUND_NOTIFICATION_ID, shadow.getLastForegroundNotificationId());
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));

        AppPreferences.preferences.edit().putBoolean("key_foreground_service", false).commit();
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.getNotificationShouldRemoved());
    }

    /** Sets the service up as the system connects it, with screen as the screenshot it takes. */
    private void connect(Bitmap screen) throws Exception {
        A11yService.screenshotReader = screenshot -> screen;
        service = Robolectric.setupService(A11yService.class);
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service);
    }

    /** A window change of packageName, then the capture's wait, then the worker's queue run out. */
    private void windowChanged(String packageName) throws Exception {
        AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        service.onAccessibilityEvent(event);
        drainWorker();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ScreenCapture.DELAY_MS));
        drainWorker();
    }

    private void drainWorker() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            service.runOnWorker(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
    }

    private static List<ScreenshotEntity> rows() {
        return DatabaseHolder.INSTANCE.getAllObjects(DBScreenshotEntity.allFields(), "screenshots", null, null);
    }

    /** Text recognition runs on its own thread: wait for its row. */
    private static List<ScreenshotEntity> waitForRows(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (rows().size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(count, rows().size());
        return rows();
    }

    /** Read from bytes: Robolectric's decodeFile needs java.io opened to it. */
    private static Bitmap decode(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** A white screen with black lines of text on it, each across a row of sample regions. */
    private static Bitmap screen(String... lines) {
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int i = 0; i < lines.length; i++) {
            drawText(bitmap, lines[i], 140, 340 + 320 * i);
        }
        return bitmap;
    }

    private static void drawText(Bitmap bitmap, String text, int x, int y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        new Canvas(bitmap).drawText(text, x, y, paint);
    }
}
