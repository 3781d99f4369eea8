/*
 * Compile-only stand-in for app.flow.CatchImpl, an internal of a library that app.flow.FlowOperator copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> Flow<T>.catchImpl(collector: FlowCollector<T>): Throwable? {
    throw UnsupportedOperationException()
}
