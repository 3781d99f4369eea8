/*
 * Stand-in for h.n_2, the renamed AppCompatDelegate.setDefaultNightMode (androidx.appcompat) that app.settings.SettingsFragment2 call.
 * It hands each call on to that library API.
 */
package h;

import androidx.appcompat.app.AppCompatDelegate;

public final class n_2 {
    public static void k(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
