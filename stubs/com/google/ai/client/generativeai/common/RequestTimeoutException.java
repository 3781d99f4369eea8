/*
 * Compile-only stand-in for com.google.ai.client.generativeai.common.RequestTimeoutException, an internal of a library that app.core.ErrorMapper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.ai.client.generativeai.common;

public class RequestTimeoutException extends GoogleGenerativeAIException {
    public RequestTimeoutException(String message) {
        super(message);
    }
}
