/*
 * Compile-only stand-in for app.snackbar.SnackbarBase, an internal of a library that app.snackbar.AccessibleSnackbar copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.snackbar;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public abstract class SnackbarBase extends BaseTransientBottomBar {
    public SnackbarBase(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
    }
}
