/*
 * Compile-only stand-in for io.ktor.utils.io.WriterScope, an internal of a library that app.channel.ChannelReadLoop copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package io.ktor.utils.io

import java.nio.ByteBuffer

interface WriterScope {
    val channel: ByteWriteChannel
}

interface ByteWriteChannel {
    suspend fun write(min: Int, block: (ByteBuffer) -> Unit)

    fun flush()
}
