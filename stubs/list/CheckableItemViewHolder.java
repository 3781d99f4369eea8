/*
 * Compile-only stand-in for list.CheckableItemViewHolder: ClickHandler's default branch takes a checkable row, and nothing in the app creates one.
 * No job of the app runs this code.
 */
package list;

import databinding.LayoutBinding;

import kotlin.jvm.functions.Function2;

public final class CheckableItemViewHolder {
    public LayoutBinding binding;
    public Function2 onCheckedChange;
}
