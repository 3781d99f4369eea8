/*
 * Compile-only stand-in for io.ktor.http.content.OutgoingContent, an internal of a library that search.SearchActionLambda (kind 2); ktor is no dependency here copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package io.ktor.http.content;

import io.ktor.http.Headers;

public abstract class OutgoingContent {
    public abstract Headers getHeaders();
}
