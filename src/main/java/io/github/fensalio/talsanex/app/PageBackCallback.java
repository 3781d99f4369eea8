package io.github.fensalio.talsanex.app;

import androidx.activity.OnBackPressedCallback;

/**
 * MainActivity's back callback: the current page's ParentFragment takes the press. It starts
 * disabled; MainActivity.updateOnBackPressedCallbackEnabled turns it on when there is something
 * to go back to.
 */
public final class PageBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final MainActivity activity;

    public PageBackCallback(int kind, MainActivity activity) {
        super(false);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.currentFragment != null) {
            activity.currentFragment.onBackPressed();
        }
    }
}
