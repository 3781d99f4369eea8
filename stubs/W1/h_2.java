/*
 * Stand-in for W1.h_2, the renamed ViewBindings.findChildViewById (androidx.viewbinding) that the hand-written view bindings of the settings sheets and the launcher rows call.
 * It hands each call on to that library API.
 */
package W1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class h_2 {
    public static View a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
