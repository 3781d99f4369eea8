/*
 * Stand-in for Q.F_2, the renamed ViewCompat (androidx.core) that app.settings.SettingsFragment and AppSettingsFragment call.
 * It hands each call on to that library API.
 */
package Q;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** u(view, listener) is setOnApplyWindowInsetsListener. */
public final class F_2 {
    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
