/*
 * Compile-only stand-in for app.flow.internal.NoValue, an internal of a library that app.flow.DistinctCollector copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.flow.internal

val NO_VALUE: Any = Any()
