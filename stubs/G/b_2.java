/*
 * Stand-in for G.b_2, the renamed ContextCompat.getSystemService (androidx.core) that the settings, launcher and setup-check code call.
 * It hands each call on to that library API.
 */
package G;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {
    public static <T> T b(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
