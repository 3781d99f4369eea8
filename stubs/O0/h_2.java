/*
 * Compile-only stand-in for O0.h_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package O0;

/** Coil's network callback. */
public class h_2 extends android.net.ConnectivityManager.NetworkCallback {
}
