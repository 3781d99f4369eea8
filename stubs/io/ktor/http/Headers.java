/*
 * Compile-only stand-in for io.ktor.http.Headers, an internal of a library that search.SearchActionLambda (kind 2); ktor is no dependency here copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package io.ktor.http;

import io.ktor.util.StringValues;

public interface Headers extends StringValues {
}
