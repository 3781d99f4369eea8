/*
 * Compile-only stand-in for com.google.ai.client.generativeai.common.ResponseStoppedException, an internal of a library that app.core.ErrorMapper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.ai.client.generativeai.common;

public class ResponseStoppedException extends GoogleGenerativeAIException {
    public ResponseStoppedException(String message) {
        super(message);
    }

    /**
     * Throws, unlike the library, which returns the stopped response.
     */
    public Object getResponse() {
        throw new UnsupportedOperationException();
    }
}
