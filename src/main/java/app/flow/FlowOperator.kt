/*
 * Applies one of several operators to an upstream flow, chosen by index: 0 passes a non-null
 * exception from catchImpl to the action with the collector as receiver, while other indexes wrap
 * the collector in a CollectorAdapter.
 */
package app.flow

import collector.CollectorAdapter
import handler.ValueHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowOperator<T> (
    private val upstream: Flow<T>,
    private val action: Any?,
    private val index: Int
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (index) {
            // hands an upstream failure to the action
            0 -> {
                val exception = upstream.catchImpl(collector)
                if (exception != null) {
                    (action as suspend FlowCollector<T>.(Throwable) -> Unit).invoke(collector, exception)
                }
            }
            // Index 1 and all other indexes differ only in the mode number given to
            // CollectorAdapter and the type the action is cast to.
            1 -> upstream.collect(CollectorAdapter(collector, 3, action as suspend (T) -> Unit))
            else -> upstream.collect(CollectorAdapter(collector, 4, action as ValueHandler))
        }
    }
}
