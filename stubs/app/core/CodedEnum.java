/*
 * Compile-only stand-in for app.core.CodedEnum, an internal of a library that app.core.ItemType copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public interface CodedEnum {
    int getCode();
}
