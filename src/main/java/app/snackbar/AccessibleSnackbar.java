/*
 * A snackbar variant that, after the base setup, looks up the system accessibility service and
 * stores it in a field.
 */
package app.snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class AccessibleSnackbar extends SnackbarBase {
	public static final int[] STYLE_ATTRS = new int[] {2130969629, 2130969631};
	public final AccessibilityManager accessibilityManager;

	public AccessibleSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
		super(context, parent, content, contentViewCallback);
		// The service is taken from the parent view's context, not from the context argument.
		accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
	}
}
