package app.screenshot;

import static app.screenshot.ScreenshotScreens.NOW;
import static app.screenshot.ScreenshotScreens.idle;
import static app.screenshot.ScreenshotScreens.store;
import static app.screenshot.ScreenshotScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.extension.ExtensionItem;
import app.extensionview.ExtensionViewHolder;
import app.settings.SettingsItem;

import io.github.fensalio.talsanex.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screenshot list: newest first, of one app or all, and its empty state. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotListTest {
    ScreenshotScreens screens;

    @Before
    public void start() {
        screens = new ScreenshotScreens();
    }

    static List names(ScreenshotListFragment list) {
        return list.adapter.getCurrentList2().stream().map(item -> ((ExtensionItem) item).name).toList();
    }

    @Test
    public void listShowsAllAppsNewestFirstInTheGrid() throws Exception {
        store("com.example.mail", "mail.webp", NOW + 1_000L, "quarterly invoice", "https://mail.example.com/inbox");
        store("com.example.chat", "chat.webp", NOW + 2_000L, "lunch tomorrow", null);
        ScreenshotListFragment list = screens.openList(null);
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals(List.of("chat.webp", "mail.webp"), names(list));
        assertEquals("https://mail.example.com/inbox", ((ExtensionItem) list.adapter.getCurrentList2().get(1)).text);
        // The newest cell shows the image read from its file.
        RecyclerView grid = (RecyclerView) list.binding.primary;
        ExtensionViewHolder cell = (ExtensionViewHolder) grid.findViewHolderForAdapterPosition(0);
        assertTrue(cell.image.getDrawable() instanceof BitmapDrawable);
        assertEquals(80, ((BitmapDrawable) cell.image.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void listOfOneAppKeepsItsOwnResult() throws Exception {
        store("com.example.mail", "mail.webp", NOW + 1_000L, "quarterly invoice", null);
        store("com.example.chat", "chat.webp", NOW + 2_000L, "lunch tomorrow", null);
        ScreenshotListFragment all = screens.openList(null);
        waitFor(() -> all.adapter.getItemCount() == 2);
        ScreenshotListFragment mail = screens.openList("com.example.mail");
        waitFor(() -> mail.adapter.getItemCount() == 1);
        assertEquals(List.of("mail.webp"), names(mail));
        // Both lists share the activity's view model; the unfiltered list ignores the mail fetch.
        assertEquals(List.of("chat.webp", "mail.webp"), names(all));
        // Back on the unfiltered list, it fetches again.
        store("com.example.chat", "chat2.webp", NOW + 3_000L, "dinner", null);
        screens.activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> all.adapter.getItemCount() == 3);
        assertEquals(List.of("chat2.webp", "chat.webp", "mail.webp"), names(all));
    }

    @Test
    public void emptyListShowsARowThatFetchesAgain() throws Exception {
        ScreenshotListFragment list = screens.openList("com.example.mail");
        waitFor(() -> list.adapter.getItemCount() == 1);
        SettingsItem empty = (SettingsItem) list.adapter.getCurrentList2().get(0);
        assertEquals(list.getString(R.string.empty_title), empty.label);
        RecyclerView grid = (RecyclerView) list.binding.primary;
        TextView summary = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.settings_summary);
        assertEquals(list.getString(R.string.empty_summary), summary.getText().toString());
        store("com.example.mail", "mail.webp", NOW + 1_000L, "quarterly invoice", null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> list.adapter.getCurrentList2().get(0) instanceof ExtensionItem);
        assertEquals(List.of("mail.webp"), names(list));
        idle();
    }
}
