/*
 * Stand-in for Q.q, the renamed OnApplyWindowInsetsListener (androidx.core) that app.settings.SettingsMenuListener call.
 * It hands each call on to that library API.
 */
package Q;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** h(view, insets) is onApplyWindowInsets, with the insets as m0_2. */
public interface q extends OnApplyWindowInsetsListener {
    m0_2 h(View view, m0_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return h(view, new m0_2(insets)).insets;
    }
}
