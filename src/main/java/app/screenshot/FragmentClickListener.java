/*
 * Click listener for `ScreenshotListFragment`: type 0 refreshes the fragment's toolbar, and any
 * other type asks the view model to fetch screenshots again for the fragment's `packageName`.
 */
package app.screenshot;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.fragment.BaseFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final ScreenshotListFragment owner;

    public FragmentClickListener(ScreenshotListFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                BaseFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refreshToolbar();
                break;
            default:
                ScreenshotListFragment listFragment = this.owner;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                // Type 1 is attached by `FragmentEventHandler` to the empty-result row, so tapping
                // that row retries the fetch for the same package.
                listFragment.getViewModel().fetchScreenshots(listFragment.packageName);
        }
    }
}
