/*
 * Wraps an upstream flow so that a handler runs once collection ends, getting the thrown exception
 * on failure or null after normal completion, and may emit further values downstream.
 */
package app.flow

import app.flow.internal.SafeCollector
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CatchingFlow<out T>(
    private val upstream: Flow<T>,
    private val onException: suspend FlowCollector<T>.(Throwable?) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // The handler gets the same exception through ThrowingCollector, then e is rethrown so
            // the failure still ends collection.
            ThrowingCollector(e).invokeSafely(onException, e)
            throw e
        }
        // normal completion: the handler runs with a null cause
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            onException(safeCollector, null)
        } finally {
            // This runs in finally so the SafeCollector is released even when the handler throws.
            safeCollector.releaseIntercepted()
        }
    }
}
