package app.screenshot;

import static app.screenshot.ScreenshotScreens.NOW;
import static app.screenshot.ScreenshotScreens.idle;
import static app.screenshot.ScreenshotScreens.store;
import static app.screenshot.ScreenshotScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import screenshot.ScreenshotFragment;

/** The viewer: opened from the list on the tapped screenshot, paging, its page link and closing. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotViewerTest {

    static ScreenshotFragment shownPage(ScreenshotPagerFragment pager) {
        for (Fragment fragment : pager.getChildFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                return (ScreenshotFragment) fragment;
            }
        }
        throw new AssertionError("no page shown");
    }

    static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 50f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void viewerOpensOnTheTappedScreenshotPagesOpensItsLinkAndClosesOnDragDown() throws Exception {
        store("com.example.mail", "mail.webp", NOW + 1_000L, "quarterly invoice", "https://mail.example.com/inbox");
        store("com.example.chat", "chat.webp", NOW + 2_000L, "lunch tomorrow", null);
        ScreenshotScreens screens = new ScreenshotScreens();
        ScreenshotListFragment list = screens.openList(null);
        waitFor(() -> list.adapter.getItemCount() == 2);
        RecyclerView grid = (RecyclerView) list.binding.primary;
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        ScreenshotPagerFragment pager = (ScreenshotPagerFragment) screens.activity.currentFragment.getCurrentChild();
        ScreenshotFragment page = shownPage(pager);
        assertEquals("chat.webp", page.item.name);
        assertEquals("1 of 2", page.binding.pageText.getText().toString());
        assertTrue(page.binding.image.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, page.binding.clickableView.getVisibility());

        // A tap hides the viewer's bar and the page's overlay; another shows them again.
        page.binding.image.performClick();
        idle();
        assertEquals(View.INVISIBLE, pager.getToolbar().getVisibility());
        assertEquals(View.INVISIBLE, page.binding.toggledView.getVisibility());
        page.binding.image.performClick();
        idle();
        assertEquals(View.VISIBLE, pager.getToolbar().getVisibility());

        ((ViewPager2) pager.binding.primary).setCurrentItem(1, false);
        idle();
        page = shownPage(pager);
        assertEquals("mail.webp", page.item.name);
        assertEquals("2 of 2", page.binding.pageText.getText().toString());
        assertEquals(View.VISIBLE, page.binding.clickableView.getVisibility());
        page.binding.clickableView.performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://mail.example.com/inbox", opened.getDataString());

        // Dragging the page down past the dismiss distance closes the viewer; the list is scrolled
        // to the page that was shown.
        View root = page.binding.root;
        touch(root, MotionEvent.ACTION_DOWN, 100f);
        touch(root, MotionEvent.ACTION_MOVE, 130f);
        touch(root, MotionEvent.ACTION_MOVE, 400f);
        touch(root, MotionEvent.ACTION_UP, 400f);
        idle();
        assertSame(list, screens.activity.currentFragment.getCurrentChild());
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertNotNull(grid.findViewHolderForAdapterPosition(1));
    }
}
