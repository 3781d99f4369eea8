/*
 * Turns any Throwable into a p1.z_2, the single error type handed back. An existing p1.z_2 passes
 * through, and the Google generative AI exception subtypes are tested in order and rebuilt with a
 * message, a chained cause and an int code. Other throwables get a fixed message. Wherever the
 * message comes from getMessage, null becomes the empty string.
 */
package app.core;

import com.google.ai.client.generativeai.common.GoogleGenerativeAIException;
import com.google.ai.client.generativeai.common.InvalidAPIKeyException;
import com.google.ai.client.generativeai.common.InvalidStateException;
import com.google.ai.client.generativeai.common.PromptBlockedException;
import com.google.ai.client.generativeai.common.QuotaExceededException;
import com.google.ai.client.generativeai.common.RequestTimeoutException;
import com.google.ai.client.generativeai.common.ResponseStoppedException;
import com.google.ai.client.generativeai.common.SerializationException;
import com.google.ai.client.generativeai.common.ServerException;
import com.google.ai.client.generativeai.common.UnknownException;
import com.google.ai.client.generativeai.common.UnsupportedUserLocationException;
import com.google.ai.client.generativeai.internal.util.ConversionsKt;

public abstract class ErrorMapper {
    public static p1.z_2 toPublicError(Throwable cause) {
        // Rejects a null cause before any instanceof test runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cause, "cause");
        // Tested first, so an already mapped error is returned unchanged instead of being wrapped
        // a second time.
        if (cause instanceof p1.z_2) {
            return (p1.z_2) cause;
        } else if (cause instanceof GoogleGenerativeAIException) {
            GoogleGenerativeAIException ge = (GoogleGenerativeAIException) cause;
            if (ge instanceof SerializationException) {
                String message = cause.getMessage();
                // Example: a SerializationException with a null message and inner cause X yields
                // p1.z_2("", X, 0); only its cause is kept, not the exception itself.
                return new p1.z_2(message == null ? "" : message, cause.getCause(), 0);
            } else if (ge instanceof ServerException) {
                String message = cause.getMessage();
                return new p1.z_2(message == null ? "" : message, cause.getCause(), 0);
            } else if (ge instanceof InvalidAPIKeyException) {
                String message = cause.getMessage();
                // Passes null as the cause, so no part of the original exception chain is attached
                // here.
                return new p1.z_2(message == null ? "" : message, null, 0);
            } else if (ge instanceof PromptBlockedException) {
                // Built from the converted blocked response rather than from the message, with
                // code 2 instead of 0.
                return new p1.z_2(ConversionsKt.toPublic(((PromptBlockedException) cause).getResponse()), cause.getCause(), 2);
            } else if (ge instanceof UnsupportedUserLocationException) {
                return new p1.z_2("User location is not supported for the API use.", cause.getCause(), 0);
            } else if (ge instanceof InvalidStateException) {
                String message = cause.getMessage();
                // Keeps the exception itself as the cause rather than its getCause(), as the final
                // else branch also does.
                return new p1.z_2(message == null ? "" : message, cause, 0);
            } else if (ge instanceof ResponseStoppedException) {
                // Same shape as the blocked-prompt branch, but with code 5.
                return new p1.z_2(ConversionsKt.toPublic(((ResponseStoppedException) cause).getResponse()), cause.getCause(), 5);
            } else if (ge instanceof RequestTimeoutException) {
                String message = cause.getMessage();
                return new p1.z_2(message == null ? "" : message, cause.getCause(), 0);
            } else if (ge instanceof UnknownException) {
                String message = cause.getMessage();
                return new p1.z_2(message == null ? "" : message, cause.getCause(), 0);
            } else if (ge instanceof QuotaExceededException) {
                String message = cause.getMessage();
                return new p1.z_2(message == null ? "" : message, cause.getCause(), 0);
            } else {
                String message = cause.getMessage();
                return new p1.z_2(message == null ? "" : message, cause, 0);
            }
        } else {
            // V4.u0_2 gets a fixed timeout message and no cause; any other throwable is kept as
            // the cause under a generic message.
            return cause instanceof V4.u0_2 ? new p1.z_2("The request failed to complete in the allotted time.", null, 0) : new p1.z_2("Something unexpected happened.", cause, 0);
        }
    }
}
