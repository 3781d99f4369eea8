/*
 * Compile-only stand-in for com.google.ai.client.generativeai.internal.util.ConversionsKt, an internal of a library that app.core.ErrorMapper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.ai.client.generativeai.internal.util;

public final class ConversionsKt {
    /**
     * Throws; the library converts the response to its public type.
     */
    public static String toPublic(Object response) {
        throw new UnsupportedOperationException();
    }
}
