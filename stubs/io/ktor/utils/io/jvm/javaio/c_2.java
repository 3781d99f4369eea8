/*
 * Compile-only stand-in for io.ktor.utils.io.jvm.javaio.c_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package io.ktor.utils.io.jvm.javaio;

public final class c_2 {
    public kotlin.coroutines.Continuation b;
}
