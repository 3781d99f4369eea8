/*
 * Stand-in for E4.SuspendLambda, the renamed kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib) that app.settings.DumpLogsJob call.
 * It hands each call on to that library API.
 */
package E4;

/** create takes and gives the continuation as C4.Continuation. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements C4.Continuation<Object> {
    public SuspendLambda(int arity, C4.Continuation completion) {
        super(arity, completion);
    }

    public abstract C4.Continuation create(Object value, C4.Continuation completion);

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return create(value, C4.Continuation.of(completion));
    }
}
