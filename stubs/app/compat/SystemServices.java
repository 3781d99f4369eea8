/*
 * Stand-in for app.compat.SystemServices, the renamed ContextCompat.getColor (androidx.core) that app.decor.SeparatorDecoration call.
 * It hands each call on to that library API.
 */
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class SystemServices {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
