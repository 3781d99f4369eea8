package io.github.fensalio.talsanex.overlay;

import static android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED;
import static android.view.accessibility.AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ai.SaveKeyboardExtensionCoroutine;
import app.keyboard.FloatingBubbleView;
import app.keyboard.KeyboardExtensionsMenu;
import app.keyboard.KeyboardExtensionsMenuItem;
import app.keyboard.TranslationMaskView;
import app.support.AppPreferences;
import app.tasks.LayoutBlock;
import app.tasks.TranslationTask;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.app.A11yService;
import io.github.fensalio.talsanex.standin.GeminiStandInServer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import kotlin.Unit;

import overlay.A11yOverlayController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Issue 10: A11yService's overlays, the bubble translation and the keyboard-extension menu, on the
 * Gemini stand-in server, with a screen image of known words handed in as the service's screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private static final String KEY = "overlay-test-key";

    private static final Function<AccessibilityService.ScreenshotResult, Bitmap> SYSTEM_READER = A11yService.screenshotReader;

    private GeminiStandInServer server;
    private A11yService service;
    private final AtomicInteger screenshots = new AtomicInteger();

    @Before
    public void setUp() {
        server = new GeminiStandInServer(Set.of(KEY));
        System.setProperty("generativeai.endpoint", server.start());
        AppPreferences.preferences.edit().clear().putString("key_gemini_api_key", KEY)
                .putString("key_text_recognition", "latin").commit();
    }

    @After
    public void tearDown() {
        A11yService.screenshotReader = SYSTEM_READER;
        if (service != null) {
            service.onDestroy();
        }
        server.stop();
    }

    @Test
    public void bubbleTapDrawsTheTranslatedBlocksAndASecondTapStops() throws Exception {
        AppPreferences.preferences.edit().putBoolean("key_bubble_translation", true).commit();
        A11yOverlayController controller = connect(screen("harbour lantern", "quietly glowing"));
        FloatingBubbleView bubble = controller.bubble;
        idle(Duration.ofSeconds(1));
        assertTrue(bubble.isAttachedToWindow());

        tap(bubble);
        waitUntil("the translation", () -> controller.runningTask == null && !blocks(controller).isEmpty());
        List<LayoutBlock> blocks = blocks(controller);
        assertEquals(2, blocks.size());
        for (LayoutBlock block : blocks) {
            String text = block.layout.getText().toString();
            assertEquals("[en-US] " + block.textBlock.getText(), text);
            assertEquals(block.textBlock.getBoundingBox().width(), block.layout.getWidth());
        }
        assertTrue(blocks.get(0).layout.getText().toString().toLowerCase().contains("harbour lantern"));
        assertEquals("a block without a layout hashes too", new LayoutBlock(blocks.get(0).textBlock, null).hashCode(), new LayoutBlock(blocks.get(0).textBlock, null).hashCode());
        assertFalse("the spin ends with the translation", bubble.iconAnimatorSet.isRunning());
        touch(bubble, MotionEvent.ACTION_OUTSIDE, 0, 0);
        idle(Duration.ofMillis(100));
        assertTrue("a touch outside hides the mask", blocks(controller).isEmpty());

        // A tap while it runs (here while the screen is read) stops it: nothing of it comes back.
        tap(bubble);
        assertTrue(bubble.iconAnimatorSet.isRunning());
        tap(bubble);
        assertFalse(bubble.iconAnimatorSet.isRunning());
        waitUntil("the screen read", () -> screenshots.get() == 2 && idleWorker() && recognizersIdle());
        idle(Duration.ofMillis(100));
        idleWorker();
        Thread.sleep(500);
        idle(Duration.ofMillis(100));
        assertNull(controller.runningTask);
        assertTrue(blocks(controller).isEmpty());
    }

    @Test
    public void theBubbleFollowsItsSettingAndIsDraggedToAnEdge() throws Exception {
        A11yOverlayController controller = connect(screen("harbour"));
        assertNull("off by default", controller.bubble);
        AppPreferences.preferences.edit().putBoolean("key_bubble_translation", true).commit();
        FloatingBubbleView bubble = controller.bubble;
        // Switched off again before its first frame.
        AppPreferences.preferences.edit().putString("key_text_recognition", "disable").commit();
        assertNull("no translation without text recognition", controller.bubble);
        idle(Duration.ofMillis(100));
        assertFalse(bubble.isAttachedToWindow());
        AppPreferences.preferences.edit().putString("key_text_recognition", "latin").commit();
        bubble = controller.bubble;
        idle(Duration.ofSeconds(1));
        assertTrue(bubble.isAttachedToWindow());

        // Dragged left by 180 and down by 50 px, past the middle, then let go: it slides to the left edge.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        int limitX = (service.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds().width() - bubble.bubbleSize) / 2;
        assertEquals("it starts at the right edge", limitX, params.x);
        touch(bubble, MotionEvent.ACTION_DOWN, 200, 200);
        touch(bubble, MotionEvent.ACTION_MOVE, 20, 250);
        assertEquals(limitX - 180, params.x);
        assertEquals(50, params.y);
        touch(bubble, MotionEvent.ACTION_UP, 20, 250);
        idle(Duration.ofSeconds(1));
        assertEquals(-limitX, params.x);
        idle(Duration.ofSeconds(4));
        assertEquals("idle at the edge, it fades", 0.6f, bubble.getAlpha(), 0.01f);
        assertEquals(0f, bubble.getRotation(), 0f);
        assertEquals(-limitX, AppPreferences.preferences.getInt("key_bubble_params_x", 0));
        assertEquals(50, AppPreferences.preferences.getInt("key_bubble_params_y", 0));
        assertNull("a drag is no tap", controller.runningTask);

        AppPreferences.preferences.edit().putBoolean("key_bubble_translation", false).commit();
        AppPreferences.preferences.edit().putBoolean("key_bubble_translation", true).commit();
        WindowManager.LayoutParams shown = (WindowManager.LayoutParams) controller.bubble.getLayoutParams();
        assertEquals(-limitX, shown.x);
        assertEquals(50, shown.y);
    }

    @Test
    public void translationTargetFollowsTextRecognitionAndFailsWhenItIsOff() throws Exception {
        A11yOverlayController controller = connect(screen("harbour lantern"));
        AtomicReference<com.google.mlkit.vision.text.Text> screenText = new AtomicReference<>();
        service.recognizeScreen(screenText::set);
        waitUntil("the screen read", () -> screenText.get() != null);

        String[][] targets = {{"korean", "ko-KR"}, {"japanese", "ja"}, {"chinese", "zh-Hans"}, {"latin", "en-US"}};
        for (String[] target : targets) {
            AppPreferences.preferences.edit().putString("key_text_recognition", target[0]).commit();
            TranslationTask task = new TranslationTask(service);
            controller.watch(task);
            task.execute(screenText.get());
            waitUntil(target[0], () -> controller.runningTask == null);
            assertTrue(task.progress.text, task.progress.text.contains("\"[" + target[1] + "] harbour lantern"));
        }

        // Switched off after the screen was read: no request, and the failure is told.
        AppPreferences.preferences.edit().putString("key_text_recognition", "disable").commit();
        TranslationTask task = new TranslationTask(service);
        controller.watch(task);
        task.execute(screenText.get());
        waitUntil("the failure", () -> controller.runningTask == null);
        assertEquals(service.getString(R.string.translation_nothing_to_translate), ShadowToast.getTextOfLatestToast());
        assertEquals("", task.progress.text);
    }

    @Test
    public void aFailedRequestIsToldAndEndsTheSpin() throws Exception {
        AppPreferences.preferences.edit().putString("key_gemini_api_key", "revoked-key").putBoolean("key_bubble_translation", true).commit();
        A11yOverlayController controller = connect(screen("harbour lantern"));
        idle(Duration.ofSeconds(1));
        tap(controller.bubble);
        waitUntil("the failure", () -> controller.runningTask == null);
        assertEquals("API key not valid. Please pass a valid API key.", ShadowToast.getTextOfLatestToast());
        assertFalse(controller.bubble.iconAnimatorSet.isRunning());
        assertTrue(blocks(controller).isEmpty());

        // The failed task is finished as well, as on the other failure paths: with its failure
        // kept from the controller, only the finish ends it there.
        AtomicReference<com.google.mlkit.vision.text.Text> screenText = new AtomicReference<>();
        service.recognizeScreen(screenText::set);
        waitUntil("the screen read", () -> screenText.get() != null);
        TranslationTask task = new TranslationTask(service);
        controller.watch(task);
        task.listener = event -> { };
        task.execute(screenText.get());
        waitUntil("the finish", () -> controller.runningTask == null);
    }

    @Test
    public void extensionTappedInAFocusedFieldSendsItsPromptWithTheScreenAndWritesTheReply() throws Exception {
        AppPreferences.preferences.edit().putBoolean("key_keyboard_extensions", true).commit();
        store("Reply", "Answer this chat: {{context}}");
        store("Shorten", "Make it shorter");
        A11yOverlayController controller = connect(screen("harbour lantern"));

        AccessibilityNodeInfo field = focus(TYPE_VIEW_FOCUSED, true, "see you at eight");
        KeyboardExtensionsMenu menu = controller.menu;
        idle(Duration.ofMillis(100));
        assertTrue(menu.isAttachedToWindow());
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        waitUntil("the stored extensions", () -> list.getChildCount() == 2);
        assertEquals("Reply", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Shorten", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        KeyboardExtensionsMenuItem item = (KeyboardExtensionsMenuItem) menu.adapter.getItems().get(0);
        assertEquals("an item without input text hashes too", new KeyboardExtensionsMenuItem(null, item.entity).hashCode(), new KeyboardExtensionsMenuItem(null, item.entity).hashCode());

        list.getChildAt(0).performClick();
        idle(Duration.ofMillis(100));
        assertFalse("the menu goes as the extension runs", menu.isAttachedToWindow());
        waitUntil("the reply", () -> controller.runningTask == null && !replies(field).isEmpty());
        assertEquals(1, screenshots.get());
        List<String> replies = replies(field);
        String reply = replies.get(replies.size() - 1);
        assertTrue(reply, reply.startsWith("Echo: Answer this chat: harbour lantern"));
        assertTrue(reply, reply.endsWith(" | see you at eight"));
        assertTrue("streamed: " + replies, replies.size() > 2 && reply.startsWith(replies.get(0)) && !reply.equals(replies.get(0)));
    }

    @Test
    public void contextIsFilledOnlyWhereThePromptAsksForIt() throws Exception {
        AppPreferences.preferences.edit().putBoolean("key_keyboard_extensions", true)
                .putString("key_text_recognition", "disable").commit();
        store("Shorten", "Make it shorter");
        store("Both", "Before {{context}} after {{context}}");
        A11yOverlayController controller = connect(screen("harbour lantern"));

        // No {{context}}: no screenshot, and with the field empty the prompt itself is the message.
        AccessibilityNodeInfo field = focus(TYPE_VIEW_FOCUSED, true, "");
        RecyclerView list = controller.menu.findViewById(R.id.recycler_view);
        waitUntil("the stored extensions", () -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        waitUntil("the reply", () -> controller.runningTask == null && !replies(field).isEmpty());
        assertEquals("Echo: Make it shorter", last(replies(field)));
        assertEquals(0, screenshots.get());

        // Every {{context}} is filled, here with nothing as text recognition is off.
        AccessibilityNodeInfo other = focus(TYPE_VIEW_FOCUSED, true, "");
        waitUntil("the stored extensions", () -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        waitUntil("the reply", () -> controller.runningTask == null && !replies(other).isEmpty());
        assertEquals("Echo: Before  after", last(replies(other)));
    }

    @Test
    public void theMenuShowsOnlyForAFocusedTextFieldWhileSwitchedOn() throws Exception {
        A11yOverlayController controller = connect(screen("harbour"));
        focus(TYPE_VIEW_FOCUSED, true, "hello");
        assertNull("off by default", controller.menu);

        AppPreferences.preferences.edit().putBoolean("key_keyboard_extensions", true).commit();
        focus(TYPE_VIEW_FOCUSED, false, "a button");
        assertNull("not for a view that takes no text", controller.menu);
        // Focus and typing, all before the next frame.
        focus(TYPE_VIEW_FOCUSED, true, "hello");
        focus(TYPE_VIEW_TEXT_CHANGED, true, "hello!");
        idle(Duration.ofMillis(100));
        KeyboardExtensionsMenu menu = controller.menu;
        assertTrue(menu.isAttachedToWindow());
        focus(TYPE_VIEW_FOCUSED, false, "a button");
        idle(Duration.ofMillis(100));
        assertFalse("focus left the field", menu.isAttachedToWindow());
        focus(TYPE_VIEW_FOCUSED, true, "hello");
        focus(TYPE_VIEW_FOCUSED, false, "a button");
        idle(Duration.ofMillis(100));
        assertFalse("focus left the field before a frame", menu.isAttachedToWindow());
        focus(TYPE_VIEW_FOCUSED, true, "hello");
        idle(Duration.ofMillis(100));
        assertTrue(menu.isAttachedToWindow());

        // Dragged by its handle, up by 30 and left by 10 px.
        int[] handle = new int[2];
        menu.findViewById(R.id.drag_handle).getLocationOnScreen(handle);
        touch(menu, MotionEvent.ACTION_DOWN, handle[0] + 40, handle[1] + 5);
        touch(menu, MotionEvent.ACTION_MOVE, handle[0] + 30, handle[1] - 25);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) menu.getLayoutParams();
        assertEquals(-10, params.x);
        assertEquals(-30, params.y);
        assertEquals(-10, AppPreferences.preferences.getInt("key_keyboard_extensions_params_x", 0));
        assertEquals(-30, AppPreferences.preferences.getInt("key_keyboard_extensions_params_y", 0));
        AppPreferences.preferences.edit().putBoolean("key_keyboard_extensions", false).commit();
        idle(Duration.ofMillis(100));
        assertFalse("switched off", menu.isAttachedToWindow());
    }

    /** Sets the service up as the system connects it, with screen as each screenshot it takes. */
    private A11yOverlayController connect(Bitmap screen) throws Exception {
        A11yService.screenshotReader = screenshot -> {
            screenshots.incrementAndGet();
            return screen;
        };
        service = Robolectric.setupService(A11yService.class);
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service);
        return service.controller;
    }

    /** A view of another app gets the focus: a text field holding text, or a view that takes none. */
    private AccessibilityNodeInfo focus(int type, boolean editable, String text) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setPackageName("com.example.chat");
        node.setEditable(editable);
        node.setText(text);
        AccessibilityEvent event = new AccessibilityEvent(type);
        event.setPackageName("com.example.chat");
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(node);
        service.onAccessibilityEvent(event);
        return node;
    }

    private static void store(String name, String prompt) {
        new SaveKeyboardExtensionCoroutine(null, "*", name, prompt, null).invokeSuspend(Unit.INSTANCE);
        SystemClock.sleep(2);
    }

    /** The texts written into the field, in order. */
    private static List<String> replies(AccessibilityNodeInfo field) {
        List<String> texts = new ArrayList<>();
        ShadowAccessibilityNodeInfo shadow = shadowOf(field);
        for (Pair<Integer, Bundle> action : new ArrayList<>(shadow.getPerformedActionsWithArgs())) {
            if (action.first == AccessibilityNodeInfo.ACTION_SET_TEXT) {
                texts.add(action.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
            }
        }
        return texts;
    }

    private static String last(List<String> texts) {
        return texts.get(texts.size() - 1);
    }

    /** The blocks that the translation mask draws, when it is on the screen. */
    @SuppressWarnings("unchecked")
    private List<LayoutBlock> blocks(A11yOverlayController controller) {
        ShadowWindowManagerImpl windows = Shadow.extract(controller.windowManager);
        for (View view : windows.getViews()) {
            if (view instanceof TranslationMaskView && view.isAttachedToWindow()) {
                return new ArrayList<LayoutBlock>(((TranslationMaskView) view).blockList);
            }
        }
        return new ArrayList<>();
    }

    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** True once no text recognition runs: each recognizer's thread waits for work. */
    private static boolean recognizersIdle() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().equals("TextRecognizer"))
                .allMatch(thread -> thread.getState() == Thread.State.WAITING);
    }

    /** True once the worker has run what was queued on it before. */
    private boolean idleWorker() {
        CountDownLatch done = new CountDownLatch(1);
        service.runOnWorker(done::countDown);
        try {
            return done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, with its clock, until the condition holds; the other threads run meanwhile. */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            idle(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** A white screen with black lines of text on it, far apart. */
    private static Bitmap screen(String... lines) {
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        for (int i = 0; i < lines.length; i++) {
            new Canvas(bitmap).drawText(lines[i], 100, 300 + 400 * i, paint);
        }
        return bitmap;
    }
}
