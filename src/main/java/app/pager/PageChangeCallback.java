package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import app.event.PremiumStore;
import app.screenshot.OnPageSelectedEvent;
import app.screenshot.ScreenshotPagerFragment;
import app.support.AppLog;

/**
 * Follows the screenshot viewer's pager: the selected page becomes the viewer's current position,
 * and the lists and pages hear of it (the list scrolls to it, the other pages show their overlay).
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final ScreenshotPagerFragment fragment;

    public PageChangeCallback(int kind, ScreenshotPagerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        AppLog.info("ScreenshotPagerFragment", "onPageSelected, position=" + position, null);
        // Stored before the event is posted, so anything reading currentPosition while handling it
        // sees the new page.
        this.fragment.currentPosition = position;
        PremiumStore.INSTANCE.dispatch(new OnPageSelectedEvent(position), false);
    }
}
