/*
 * Stand-in for G.a_2, the renamed ContextCompat.getDrawable (androidx.core) that the settings and launcher screens call.
 * It hands each call on to that library API.
 */
package G;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
