/*
 * Compile-only stand-in for handler.ValueHandler, an internal of a library that app.flow.FlowOperator copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package handler;

public interface ValueHandler {
}
