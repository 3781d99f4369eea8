/*
 * Stand-in for I.c_2, the renamed Insets (androidx.core.graphics) that app.settings.SettingsMenuListener call.
 * It hands each call on to that library API.
 */
package I;

import androidx.core.graphics.Insets;

/** a left, b top, c right, d bottom. */
public final class c_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(Insets insets) {
        this.a = insets.left;
        this.b = insets.top;
        this.c = insets.right;
        this.d = insets.bottom;
    }
}
