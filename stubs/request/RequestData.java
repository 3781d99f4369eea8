/*
 * Compile-only stand-in for request.RequestData, an internal of a library that app.channel.ChannelReadLoop copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package request;

public final class RequestData {
}
