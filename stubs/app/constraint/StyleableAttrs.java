/*
 * Compile-only stand-in for app.constraint.StyleableAttrs, an internal of a library that app.constraint.ConstraintHelperView copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.constraint;

public final class StyleableAttrs {
    public static int[] layoutAttrs;
}
