/*
 * Compile-only stand-in for app.widget.PrefixTextView, an internal of a library that app.textinput.StartIconLayout and TextInputAccessibilityDelegate copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PrefixTextView extends androidx.appcompat.widget.AppCompatTextView {
    public PrefixTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
