package app.flow

import app.flow.internal.NO_VALUE
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class DistinctCollector<T>(
    private val flow: DistinctFlow<T>,
    private val previousKey: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The key is computed for every value, including ones that end up dropped.
        val key = flow.keySelector(value)
        val previous = previousKey.element
        // the first value is always passed on, later ones only when their key changed
        if (previous === NO_VALUE || !flow.areEquivalent(previous, key)) {
            // The key is recorded before emitting, so it stays stored even if downstream throws.
            previousKey.element = key
            downstream.emit(value)
        }
    }
}
