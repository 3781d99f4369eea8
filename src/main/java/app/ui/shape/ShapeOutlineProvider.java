/*
 * Builds a view's outline from the shape set on a ShapeableImageView, so that outline-based
 * clipping and shadows follow that shape. When no shape is set, the outline is left untouched. The
 * shape drawable is created the first time it is needed and then reused.
 */
package app.ui.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.shape.MaterialShapeDrawable;

/** Delegates the constructing of outline to the associated shape. */
public final class ShapeOutlineProvider extends ViewOutlineProvider {

  public final ShapeableImageView view;

  public final Rect bounds = new Rect();

  public ShapeOutlineProvider(final ShapeableImageView view) {
    this.view = view;
  }

  @Override
  public void getOutline(final View view, final Outline outline) {
    final ShapeableImageView siv = this.view;
    if (siv.w == null) {
      return;
    }

    // The drawable is created once and cached on the view, and later calls only update its bounds.
    if (siv.v == null) {
      siv.v = new MaterialShapeDrawable(siv.w);
    }

    // The bounds Rect is reused on every call, so no new Rect is allocated each time the outline
    // is computed.
    siv.p.round(bounds);
    siv.v.setBounds(bounds);
    siv.v.getOutline(outline);
  }
}
