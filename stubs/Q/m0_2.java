/*
 * Stand-in for Q.m0_2, the renamed WindowInsetsCompat (androidx.core) that app.settings.SettingsMenuListener call.
 * It hands each call on to that library API.
 */
package Q;

import androidx.core.view.WindowInsetsCompat;

/** a.f(types) is getInsets(types); b is CONSUMED. */
public final class m0_2 {
    public static final m0_2 b = new m0_2(WindowInsetsCompat.CONSUMED);

    public final WindowInsetsCompat insets;
    public final Impl a;

    public m0_2(WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new Impl();
    }

    public final class Impl {
        public I.c_2 f(int types) {
            return new I.c_2(insets.getInsets(types));
        }
    }
}
