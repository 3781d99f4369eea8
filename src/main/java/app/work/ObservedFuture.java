/*
 * Wraps a deferred job as a ListenableFuture: the constructor creates an inner future and
 * registers a kind-0 DispatchLambda on the job, which mirrors the job's outcome onto that future.
 * Every ListenableFuture method here delegates to the inner future.
 */
package app.work;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ObservedFuture implements ListenableFuture {
    public final S0.k_2 future;

    public ObservedFuture(V4.f0_2 deferred) {
        S0.k_2 settableFuture = new S0.k_2();
        this.future = settableFuture;
        // Registered after future is assigned, because the handler reads this.future once the job
        // completes.
        deferred.x(new DispatchLambda(0, this));
    }

    @Override
    public boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public Object get() {
        return this.future.get();
    }

    @Override
    public boolean isCancelled() {
        // Cancellation is read from the inner future's a field rather than asked through a method.
        return this.future.a instanceof S0.a_2;
    }

    @Override
    public boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        this.future.a(runnable, executor);
    }

    @Override
    public Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.get(j, timeUnit);
    }
}
