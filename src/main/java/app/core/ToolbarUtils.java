/*
 * Tints a MaterialToolbar's navigation icon with a fixed color resource in SRC_IN mode; a toolbar
 * without an icon is left unchanged.
 */
package app.core;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public abstract class ToolbarUtils {
    public static final void tintNavigationIcon(MaterialToolbar toolbar) {
        Context context = toolbar.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int a = ContextCompat.getColor(context, 2131099712);
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // mutate() keeps the filter on this icon instance instead of spreading it to other
            // drawables sharing its constant state.
            navigationIcon.mutate().setColorFilter(new BlendModeColorFilter(a, BlendMode.SRC_IN));
        }
    }
}
