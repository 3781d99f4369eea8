package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** View binding of the screenshot viewer's layout: its root and the pager (view_pager). */
public final class ScreenshotPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 primary;

    /**
     * primary is the view_pager pager, held next to its root.
     */
    public ScreenshotPagerBinding(ConstraintLayout root, ViewPager2 primary) {
        this.root = root;
        this.primary = primary;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
