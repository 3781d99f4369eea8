/*
 * Compile-only stand-in for Q.b_2, an internal of a library that app.textinput.TextInputAccessibilityDelegate copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Q;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public abstract class b_2 {
    public View.AccessibilityDelegate a;

    public void d(View host, R.j_2 info) {
    }

    public void e(View host, AccessibilityEvent event) {
    }
}
