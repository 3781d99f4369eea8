/*
 * Compile-only stand-in for app.talsanex.core.LogTransportFactory, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.talsanex.core;

public final class LogTransportFactory {
    public LogTransportFactory(int kind, Q0.m_2 transportFactory) {
    }
}
