/*
 * Compile-only stand-in for app.flow.ThrowingCollector, an internal of a library that app.flow.CatchingFlow copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class ThrowingCollector(val e: Throwable) {
    suspend fun <T> invokeSafely(action: suspend FlowCollector<T>.(Throwable?) -> Unit, cause: Throwable?) {
        throw UnsupportedOperationException()
    }
}
