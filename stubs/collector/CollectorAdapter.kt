/*
 * Compile-only stand-in for collector.CollectorAdapter, an internal of a library that app.flow.FlowOperator copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package collector

import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter<T>(val downstream: FlowCollector<T>, val kind: Int, val action: Any?) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw UnsupportedOperationException()
    }
}
