/*
 * Compile-only stand-in for app.constraint.ConstraintHelperBase, an internal of a library that app.constraint.ConstraintHelperView copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintHelperBase extends View {
    public int[] ids;
    public int count;

    public ConstraintHelperBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void init(AttributeSet attributeSet) {
    }

    public void updateLayout(ConstraintLayout constraintLayout) {
    }

    public void applyLayoutFeatures(ConstraintLayout constraintLayout) {
    }
}
