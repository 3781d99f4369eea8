/*
 * Compile-only stand-in for app.ui.shape.ShapeableImageView, an internal of a library that app.ui.shape.ShapeOutlineProvider copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.ui.shape;

import android.graphics.RectF;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeableImageView {
    public ShapeAppearanceModel w;
    public MaterialShapeDrawable v;
    public RectF p;
}
