/*
 * Compile-only stand-in for coroutines.android.HandlerContext, an internal of a library that search.SearchActionLambda (kind 3, the cancel handler of kotlinx.coroutines.android.HandlerContext) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package coroutines.android;

import android.os.Handler;

/** kotlinx-coroutines-android keeps this handler private. */
public final class HandlerContext {
    public Handler handler;
}
