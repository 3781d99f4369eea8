/*
 * Compile-only stand-in for stream.ByteSource, an internal of a library that app.channel.ChannelReadLoop copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package stream;

public interface ByteSource extends java.nio.channels.ReadableByteChannel {
}
