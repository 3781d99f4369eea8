/*
 * Compile-only stand-in for app.http.HeaderAppendLambda, an internal of a library that search.SearchActionLambda (kind 2, the header merge of a ktor request) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.http;

import io.ktor.http.HeadersBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Appends each name and its values to the builder. */
public final class HeaderAppendLambda implements Function2<String, List<String>, Unit> {
    public final HeadersBuilder builder;

    public HeaderAppendLambda(int kind, HeadersBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Unit invoke(String name, List<String> values) {
        this.builder.appendAll(name, values);
        return Unit.INSTANCE;
    }
}
