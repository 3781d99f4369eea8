/*
 * Compile-only stand-in for io.ktor.util.StringValues, an internal of a library that search.SearchActionLambda (kind 2); ktor is no dependency here copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package io.ktor.util;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface StringValues {
    void forEach(Function2<? super String, ? super List<String>, Unit> body);
}
