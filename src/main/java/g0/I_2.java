package g0;

import androidx.activity.OnBackPressedCallback;

import io.github.fensalio.talsanex.app.MainActivity;

/**
 * MainActivity's back callback: the current page's ParentFragment takes the press. It starts
 * disabled; MainActivity.updateOnBackPressedCallbackEnabled turns it on when there is something
 * to go back to.
 */
public final class I_2 extends OnBackPressedCallback {
    public final int kind;
    public final MainActivity activity;

    public I_2(int kind, MainActivity activity) {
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
