/*
 * Compile-only stand-in for widgets.VirtualWidget, an internal of a library that app.constraint.ConstraintHelperView copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package widgets;

public class VirtualWidget {
}
