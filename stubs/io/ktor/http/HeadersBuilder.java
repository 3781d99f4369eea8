/*
 * Compile-only stand-in for io.ktor.http.HeadersBuilder, an internal of a library that search.SearchActionLambda (kind 2); ktor is no dependency here copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package io.ktor.http;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HeadersBuilder {
    public final Map<String, List<String>> values = new LinkedHashMap<>();

    public void appendAll(String name, List<String> values) {
        this.values.put(name, values);
    }
}
