/*
 * Compile-only stand-in for S0.k_2, an internal of a library that app.work.ObservedFuture and app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package S0;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class k_2 {
    public Object a;

    public boolean cancel(boolean mayInterruptIfRunning) {
        throw new UnsupportedOperationException();
    }

    public Object get() {
        throw new UnsupportedOperationException();
    }

    public Object get(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    public boolean isDone() {
        throw new UnsupportedOperationException();
    }

    public void a(Runnable listener, Executor executor) {
    }

    public boolean k(Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}
