/*
 * Compile-only stand-in for app.flow.DistinctFlow, an internal of a library that app.flow.DistinctCollector copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.flow

class DistinctFlow<T>(val keySelector: (T) -> Any?, val areEquivalent: (Any?, Any?) -> Boolean)
