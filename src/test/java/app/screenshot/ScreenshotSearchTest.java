package app.screenshot;

import static app.screenshot.ScreenshotScreens.NOW;
import static app.screenshot.ScreenshotScreens.idle;
import static app.screenshot.ScreenshotScreens.store;
import static app.screenshot.ScreenshotScreens.storeRow;
import static app.screenshot.ScreenshotScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.extension.ExtensionItem;
import app.settings.SettingsItem;
import app.settings.TextRecognitionFragment;
import app.support.AppPreferences;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.module.search.SearchFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import screenshot.ScreenshotFragment;

/** The full-text search of the list's search bar, its query rules and its empty state. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotSearchTest {
    ScreenshotScreens screens;

    @Before
    public void start() {
        screens = new ScreenshotScreens();
    }

    /** Opens the list's search view and types the query, as the user does. */
    static SearchFragment search(ScreenshotListFragment list, String query) {
        list.getSearchView().show();
        idle();
        list.getSearchView().getEditText().setText(query);
        return (SearchFragment) list.getChildFragmentManager().findFragmentByTag(list.getString(R.string.search_fragment_tag));
    }

    static List names(SearchFragment results) {
        return results.adapter.getCurrentList2().stream().map(item -> ((ExtensionItem) item).name).toList();
    }

    @Test
    public void searchFindsAWordOfOneScreenshotAndOpensItInTheViewer() throws Exception {
        store("com.example.mail", "mail.webp", NOW + 1_000L, "Your quarterly invoice is ready", null);
        store("com.example.chat", "chat.webp", NOW + 2_000L, "lunch tomorrow at noon", null);
        ScreenshotListFragment list = screens.openList(null);
        SearchFragment results = search(list, " invoice ");
        waitFor(() -> results.adapter.getItemCount() == 1);
        assertEquals(List.of("mail.webp"), names(results));

        RecyclerView grid = results.binding.recyclerView;
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ScreenshotPagerFragment pager = (ScreenshotPagerFragment) screens.activity.currentFragment.getCurrentChild();
        ScreenshotFragment page = ScreenshotViewerTest.shownPage(pager);
        assertEquals("mail.webp", page.item.name);
        assertEquals("1 of 1", page.binding.pageText.getText().toString());
    }

    @Test
    public void searchKeepsToTheListsAppNewestFirstAndAtMost1024() throws Exception {
        for (int i = 0; i < 1030; i++) {
            storeRow("com.example.mail", "mail" + i + ".webp", NOW + i, "alpha report " + i);
        }
        storeRow("com.example.chat", "chat.webp", NOW + 5_000L, "alpha chat");
        storeRow("com.example.mail", "beta.webp", NOW + 6_000L, "beta only");
        ScreenshotListFragment list = screens.openList("com.example.mail");
        SearchFragment results = search(list, "alpha");
        waitFor(() -> results.adapter.getItemCount() > 0);
        List names = names(results);
        assertEquals(1024, names.size());
        assertEquals("mail1029.webp", names.get(0));
        assertEquals("mail6.webp", names.get(1023));
        // An empty query clears the results without a query.
        list.getSearchView().getEditText().setText("");
        waitFor(() -> results.adapter.getItemCount() == 0);
    }

    @Test
    public void noResultsWithTextRecognitionOffShowTheHintRow() throws Exception {
        store("com.example.mail", "mail.webp", NOW + 1_000L, "quarterly invoice", null);
        ScreenshotListFragment list = screens.openList(null);
        SearchFragment results = search(list, "invoice");
        waitFor(() -> results.adapter.getItemCount() == 1);
        // Text recognition on: no results is an empty grid.
        list.getSearchView().getEditText().setText("lunch");
        waitFor(() -> results.adapter.getItemCount() == 0);

        AppPreferences.preferences.edit().putString("key_text_recognition", "disable").commit();
        list.getSearchView().getEditText().setText("dinner");
        waitFor(() -> results.adapter.getItemCount() == 1);
        SettingsItem hint = (SettingsItem) results.adapter.getCurrentList2().get(0);
        assertEquals(list.getString(R.string.empty_summary_text_recognition_off), hint.summary);
        // Its click offers the text recognition choice.
        results.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(results.getChildFragmentManager().findFragmentByTag("TextRecognitionFragment") instanceof TextRecognitionFragment);
    }
}
