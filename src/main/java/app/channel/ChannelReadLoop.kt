/*
 * Pumps bytes from a ByteSource into the writer's channel until the source closes, the job stops,
 * or a read returns a negative count, flushing after every write so each chunk reaches the reader
 * at once.
 */
package app.channel

import io.ktor.utils.io.WriterScope
import kotlinx.coroutines.Job
import request.RequestData
import stream.ByteSource
import kotlin.coroutines.CoroutineContext

suspend fun channelReadLoop(
    input: ByteSource,
    context: CoroutineContext,
    source: RequestData,
    scope: WriterScope
) {
    // use closes the source however the loop exits, including when write or flush throws.
    input.use { resolvedInput ->
        var buffer = 0
        while (resolvedInput.isOpen()) {
            // stop once the job is cancelled or the last read hit the end of the input
            val currentContext = context[Job]
            if (currentContext != null && !currentContext.isActive) {
                break
            }
            if (buffer < 0) {
                break
            }
            scope.channel.write(1) { destination ->
                buffer = resolvedInput.read(destination)
            }
            scope.channel.flush()
        }
    }
}
