/*
 * Compile-only stand-in for app.talsanex.core.ViewUtils, an internal of a library that app.textinput.StartIconLayout copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.talsanex.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewUtils {
    public static void applyLongClickListener(CheckableImageButton view, View.OnLongClickListener listener) {
    }

    public static ImageView.ScaleType toScaleType(int value) {
        throw new UnsupportedOperationException();
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton view, ColorStateList tintList, PorterDuff.Mode tintMode) {
    }

    public static void applyTintState(TextInputLayout layout, CheckableImageButton view, ColorStateList tintList) {
    }
}
