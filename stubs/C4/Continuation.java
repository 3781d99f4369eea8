/*
 * Stand-in for C4.Continuation, the renamed kotlin.coroutines.Continuation (kotlin-stdlib) that app.settings.DumpLogsJob call.
 * It hands each call on to that library API.
 */
package C4;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
    /** The continuation itself when it is one, else one that passes every call on to it. */
    static <T> Continuation<T> of(kotlin.coroutines.Continuation<T> continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation<T>) continuation;
        }
        return new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
