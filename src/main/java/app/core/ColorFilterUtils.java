/*
 * Tints a drawable with a color resource in SRC_IN mode, which keeps the drawable's alpha and
 * replaces its color.
 */
package app.core;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public abstract class ColorFilterUtils {
    public static final void tintDrawable(int colorResId, Context context, Drawable drawable) {
        Intrinsics.checkNotNullParameter(context, "context");
        int color = ContextCompat.getColor(context, colorResId);
        // mutate() keeps the filter off other drawables sharing the same constant state; drawable
        // must be non-null or this line throws.
        drawable.mutate().setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
    }
}
