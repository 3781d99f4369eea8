package app.ai;

import java.io.Serializable;

import app.text.Strings;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event with the result of a key verification; equality and hash depend only on that result.
 */
public final class VerifyFinishedEvent {
    public final Object value;

    public VerifyFinishedEvent(Serializable serializable) {
        this.value = serializable;
    }

    /**
     * A failed check: the value is a kotlin.Result failure holding the error, which is what the
     * key screen (DispatchLambda 19) tells apart from the reply text.
     */
    public static VerifyFinishedEvent failure(Throwable error) {
        return new VerifyFinishedEvent((Serializable) ResultKt.createFailure(error));
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || (object instanceof VerifyFinishedEvent && Intrinsics.areEqual(this.value, ((VerifyFinishedEvent) object).value));
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null result hashes to 0, matching equals where two null results are equal.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        // Result is formatted through a helper rather than its own toString.
        return Strings.concat("VerifyFinishedEvent(result=", String.valueOf(this.value), ")");
    }
}
