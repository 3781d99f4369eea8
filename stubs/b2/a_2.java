/*
 * Stand-in for b2.a_2, the renamed the registry producer of Fragment.registerForActivityResult (androidx.fragment) that app.settings.AppSettingsFragment call.
 * It hands each call on to that library API.
 */
package b2;

import androidx.fragment.app.Fragment;

/** Names the fragment whose result registry takes the registration. */
public final class a_2 {
    public final Fragment fragment;

    public a_2(Fragment fragment) {
        this.fragment = fragment;
    }
}
