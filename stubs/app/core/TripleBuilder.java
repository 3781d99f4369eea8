/*
 * Compile-only stand-in for app.core.TripleBuilder, an internal of a library that app.core.ConfigSpec and ConfigRecord copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public final class TripleBuilder {
    public Object first;
    public Object second;
    public Object third;
}
