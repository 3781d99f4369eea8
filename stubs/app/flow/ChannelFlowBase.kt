/*
 * Compile-only stand-in for app.flow.ChannelFlowBase, an internal of a library that app.flow.CallbackFlowBuilder copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

abstract class ChannelFlowBase<T>(
    block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: Int
) {
    open suspend fun collectTo(scope: ProducerScope<T>) {
    }
}
