/*
 * Stand-in for g0.y_2, the renamed Fragment (androidx.fragment), reduced to the member called that app.settings.SettingsClickListener call.
 * It hands each call on to that library API.
 */
package g0;

import androidx.fragment.app.FragmentManager;

/** k() is the fragment's child fragment manager. */
public interface y_2 {
    FragmentManager k();
}
