/*
 * Compile-only stand-in for app.flow.internal.SafeCollector, an internal of a library that app.flow.CatchingFlow copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class SafeCollector<T>(val collector: FlowCollector<T>, val collectContext: CoroutineContext) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw UnsupportedOperationException()
    }

    fun releaseIntercepted() {
    }
}
