/*
 * Runs a callbackFlow producer block through ChannelFlowBase collection, then checks that the
 * block closed its channel; a block that returns with the channel still open makes collection fail
 * instead of ending quietly.
 */
package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

/**
 * Helper class for [callbackFlow] builder.
 */
internal class CallbackFlowBuilder<T>(
    block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: Int
) : ChannelFlowBase<T>(block, context, capacity, onBufferOverflow) {
    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // The check must follow super.collectTo, because the block has only finished once that
        // call returns; error throws IllegalStateException.
        if (!scope.isClosedForSend) {
            error(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details."
            )
        }
    }
}
