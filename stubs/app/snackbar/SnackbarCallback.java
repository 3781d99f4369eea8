/*
 * Compile-only stand-in for app.snackbar.SnackbarCallback, an internal of a library that app.snackbar.SnackbarRecord copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.snackbar;

public interface SnackbarCallback {
}
