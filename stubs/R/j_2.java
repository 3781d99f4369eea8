/*
 * Compile-only stand-in for R.j_2, an internal of a library that app.textinput.TextInputAccessibilityDelegate copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package R;

public final class j_2 {
    public android.view.accessibility.AccessibilityNodeInfo a;
}
