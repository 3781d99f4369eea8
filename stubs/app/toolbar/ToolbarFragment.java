/*
 * Compile-only stand-in for app.toolbar.ToolbarFragment, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.toolbar;

public class ToolbarFragment {
    public ViewModel getViewModel() {
        throw new UnsupportedOperationException();
    }

    public static final class ViewModel {
        public void setSelected(boolean selected) {
        }
    }
}
