/*
 * Compile-only stand-in for databinding.LayoutBinding: ClickHandler's default branch reads a checkable row's binding, and nothing in the app creates such a row.
 * No job of the app runs this code.
 */
package databinding;

import android.view.View;

public final class LayoutBinding {
    public View checkBox;
}
