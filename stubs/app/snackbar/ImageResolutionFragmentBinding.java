/*
 * Compile-only stand-in for app.snackbar.ImageResolutionFragmentBinding, an internal of a library that app.snackbar.SnackbarHandler (as the snackbar manager) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.snackbar;

public final class ImageResolutionFragmentBinding {
    public Object lock;
    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public void dismiss(SnackbarRecord record, int event) {
    }
}
