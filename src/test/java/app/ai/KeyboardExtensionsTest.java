package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DatabaseHolder;
import app.settings.SettingsItem;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.app.MainActivity;
import io.github.fensalio.talsanex.database.entity.BillingEntity;
import io.github.fensalio.talsanex.database.entity.DBBillingEntity;
import io.github.fensalio.talsanex.database.entity.DBKeyboardExtensionEntity;
import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Issue 8: the keyboard-extension list and editor, reached from the AI page. A tablet, so that the
 * main screen's pager stays on the AI page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class KeyboardExtensionsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = AiScreens.openAiPage();
    }

    @After
    public void stop() {
        AiScreens.close();
    }

    @Test
    public void oneExtensionCreatedAndListed() {
        KeyboardExtensionsFragment list = openList();
        assertEquals(List.of("No keyboard extensions yet", "Tap + to add a prompt shortcut"), rows(list));
        list.binding.fab.performClick();
        KeyboardExtensionEditFragment editor = (KeyboardExtensionEditFragment) AiScreens.top(activity);
        type(editor.binding.emojiInput, "✍");
        type(editor.binding.nameInput, " Fix ");
        type(editor.binding.promptInput, "Fix the grammar of ");
        editor.binding.insertButton.performClick();
        editor.binding.saveButton.performClick();

        assertSame(list, AiScreens.top(activity));
        awaitRows(list, List.of("Fix", "Fix the grammar of {{context}}"));
        assertEquals("✍", stored().get(0).getEmoji());
    }

    @Test
    public void secondAddWithoutPremiumGoesToTheUnlockDialog() {
        KeyboardExtensionsFragment list = openList();
        // The first one is free: the empty-state row opens the editor as the add button does.
        AiScreens.tapText(list.requireView(), "No keyboard extensions yet");
        assertTrue(AiScreens.top(activity) instanceof KeyboardExtensionEditFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();

        // A second one needs premium; a purchase still pending does not count.
        seed("A", 1);
        purchase(2);
        list.binding.fab.performClick();
        assertSame(list, AiScreens.top(activity));
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.billing_product_not_loaded), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void withPremiumASecondIsCreated() {
        seed("A", 1);
        purchase(1);

        KeyboardExtensionsFragment list = openList();
        awaitRows(list, List.of("A", "prompt A"));
        list.binding.fab.performClick();
        KeyboardExtensionEditFragment editor = (KeyboardExtensionEditFragment) AiScreens.top(activity);
        type(editor.binding.emojiInput, "B");
        type(editor.binding.nameInput, "B");
        type(editor.binding.promptInput, "prompt B");
        editor.binding.saveButton.performClick();
        awaitRows(list, List.of("A", "prompt A", "B", "prompt B"));
    }

    @Test
    public void oneEditedAndItsChangeListed() {
        KeyboardExtensionEntity seeded = seed("A", 1);
        seed("B", 2);
        KeyboardExtensionsFragment list = openList();
        awaitRows(list, List.of("A", "prompt A", "B", "prompt B"));
        AiScreens.tapText(list.requireView(), "A");
        KeyboardExtensionEditFragment editor = (KeyboardExtensionEditFragment) AiScreens.top(activity);
        AiScreens.await(() -> editor.binding.promptInput.length() > 0);
        assertEquals(List.of("A", "A", "prompt A"), List.of(editor.binding.emojiInput.getText().toString(),
                editor.binding.nameInput.getText().toString(), editor.binding.promptInput.getText().toString()));
        editor.binding.nameInput.setText("Renamed");
        // A selection dragged backward over "A" is replaced by the placeholder.
        editor.binding.promptInput.setSelection(8, 7);
        editor.binding.insertButton.performClick();
        editor.binding.saveButton.performClick();

        // Changed in place: the same row, still in its place in the list.
        awaitRows(list, List.of("Renamed", "prompt {{context}}", "B", "prompt B"));
        assertEquals(2, stored().size());
        assertEquals("Renamed", DatabaseHolder.INSTANCE.<KeyboardExtensionEntity>getFirstObject(DBKeyboardExtensionEntity.allFields(),
                "keyboard_extensions", DBKeyboardExtensionEntity.id.eq(seeded.getId())).getName());
    }

    @Test
    public void oneDraggedAboveTheOther() {
        seed("A", 1);
        seed("B", 2);
        seed("C", 3);
        KeyboardExtensionsFragment list = openList();
        awaitRows(list, List.of("A", "prompt A", "B", "prompt B", "C", "prompt C"));
        RecyclerView recycler = list.binding.recyclerView;
        View middle = recycler.getChildAt(1);
        View last = recycler.getChildAt(2);
        // A long press on C's row picks it up; moved up over B's row, it takes B's place. (The
        // top row is left alone: a drag to the list's edge scrolls it on every frame.)
        long down = SystemClock.uptimeMillis();
        float x = last.getWidth() / 2f;
        float y = (last.getTop() + last.getBottom()) / 2f;
        touch(recycler, down, MotionEvent.ACTION_DOWN, x, y);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        for (int step = 1; step <= 5; step++) {
            touch(recycler, down, MotionEvent.ACTION_MOVE, x, y - step * middle.getHeight() * 1.2f / 5);
            AiScreens.idle();
        }
        touch(recycler, down, MotionEvent.ACTION_UP, x, y - middle.getHeight() * 1.2f);
        awaitRows(list, List.of("A", "prompt A", "C", "prompt C", "B", "prompt B"));

        // The footer row below the extensions stays in place.
        KeyboardExtensionsTouchCallback callback = new KeyboardExtensionsTouchCallback(list);
        RecyclerView.ViewHolder footer = recycler.findViewHolderForAdapterPosition(3);
        assertEquals(0, callback.getMovementFlags(recycler, footer));
        assertFalse(callback.onMove(recycler, recycler.findViewHolderForAdapterPosition(2), footer));
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void oneDeleted() {
        seed("A", 1);
        seed("B", 2);
        KeyboardExtensionsFragment list = openList();
        awaitRows(list, List.of("A", "prompt A", "B", "prompt B"));
        AiScreens.tapText(list.requireView(), "A");
        KeyboardExtensionEditFragment editor = (KeyboardExtensionEditFragment) AiScreens.top(activity);
        editor.getToolbar().getMenu().performIdentifierAction(R.id.action_delete, 0);

        assertSame(list, AiScreens.top(activity));
        awaitRows(list, List.of("B", "prompt B"));
        assertEquals(1, stored().size());
    }

    @Test
    public void saveIsEnabledOnlyWithEmojiNameAndPrompt() {
        KeyboardExtensionsFragment list = openList();
        list.binding.fab.performClick();
        KeyboardExtensionEditFragment editor = (KeyboardExtensionEditFragment) AiScreens.top(activity);
        assertFalse(editor.binding.saveButton.isEnabled());
        type(editor.binding.emojiInput, "A");
        type(editor.binding.nameInput, "Name");
        type(editor.binding.promptInput, "   ");
        assertFalse(editor.binding.saveButton.isEnabled());
        type(editor.binding.promptInput, "Prompt");
        assertTrue(editor.binding.saveButton.isEnabled());
        editor.binding.nameInput.setText("");
        assertFalse(editor.binding.saveButton.isEnabled());
    }

    private KeyboardExtensionsFragment openList() {
        AiScreens.tapText(AiScreens.top(activity).requireView(), "Keyboard extensions");
        KeyboardExtensionsFragment list = (KeyboardExtensionsFragment) AiScreens.top(activity);
        AiScreens.await(() -> list.adapter.getItemCount() > 0);
        return list;
    }

    /** Types at the end of the field, as the keyboard does. */
    private static void type(EditText field, String text) {
        field.setText("");
        field.append(text);
    }

    private static KeyboardExtensionEntity seed(String name, long timestamp) {
        KeyboardExtensionEntity entity = new KeyboardExtensionEntity();
        entity.setId("id-" + name);
        entity.setEmoji(name);
        entity.setName(name);
        entity.setPrompt("prompt " + name);
        entity.setTimestamp(timestamp);
        DatabaseHolder.INSTANCE.insertOrReplaceObject(entity, DBKeyboardExtensionEntity.allFields(), "keyboard_extensions");
        return entity;
    }

    /** Stores an acknowledged purchase of premium (product "2") in the given state, 1 purchased or 2 pending. */
    private static void purchase(int state) {
        BillingEntity purchase = new BillingEntity();
        purchase.setProduceId("2");
        purchase.setOrderId("GPA." + state);
        purchase.setPurchaseState(state);
        purchase.setAcknowledged(true);
        DatabaseHolder.INSTANCE.insertOrReplaceObject(purchase, DBBillingEntity.allFields(), "billing");
    }

    private static List<KeyboardExtensionEntity> stored() {
        return DatabaseHolder.INSTANCE.getAllObjects(DBKeyboardExtensionEntity.allFields(), "keyboard_extensions", null, null);
    }

    /** The texts of the list's rows, without the screen's title. */
    private static List<String> rows(KeyboardExtensionsFragment list) {
        return new ArrayList<>(AiScreens.texts(list.binding.recyclerView));
    }

    private static void awaitRows(KeyboardExtensionsFragment list, List<String> rows) {
        try {
            AiScreens.await(() -> rows.equals(rows(list)));
        } catch (AssertionError e) {
            assertEquals(rows, rows(list));
        }
    }
}
