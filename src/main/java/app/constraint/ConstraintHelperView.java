package app.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import widgets.VirtualWidget;

/**
 * A helper that can push its own visibility and elevation onto the views its ids refer to. This
 * happens only when its layout attributes asked for it.
 */
public abstract class ConstraintHelperView extends ConstraintHelperBase {

    public boolean applyVisibility;

    public boolean applyElevation;

    @Override
    public final void updateLayout(ConstraintLayout constraintLayout) {
        applyLayoutFeatures(constraintLayout);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both flags are set only in init, from attributes. Without them, attaching changes
        // nothing on the referenced views.
        if (applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < count; i++) {
                    int i2 = ids[i];
                    View view = constraintLayout.getViewById(i2);
                    // Ids that resolve to no view in the parent are skipped.
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added on top of each view's existing translationZ. For
                        // example, 2 plus 4 gives 6. Zero or negative elevation is ignored.
                        if (applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.layoutAttrs);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Only the presence of these two attribute indices matters; their values are not
                // read.
                if (index == 6) {
                    applyVisibility = true;
                } else if (index == 22) {
                    applyElevation = true;
                }
            }
            // The TypedArray must not be touched after recycle, so it is called only once the loop
            // is done.
            obtainStyledAttributes.recycle();
        }
    }

    public abstract void calculateConstraints(VirtualWidget widget, int i, int i2);

    public ConstraintHelperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setElevation(float f) {
        // Referenced views are re-synced with the parent layout whenever the helper's own
        // elevation changes. Without a ConstraintLayout parent, nothing else happens.
        super.setElevation(f);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int i) {
        // Same re-sync as setElevation, triggered by visibility changes.
        super.setVisibility(i);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }
}
