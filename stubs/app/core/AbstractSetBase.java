/*
 * Compile-only stand-in for app.core.AbstractSetBase, an internal of a library that app.core.SetBase copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public abstract class AbstractSetBase extends java.util.AbstractCollection {
}
