/*
 * Material radio button that ignores touches, so the user cannot select it by tapping.
 */
package io.github.fensalio.talsanex.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class NoTouchRadioButton extends MaterialRadioButton {

    public NoTouchRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Returning false without calling super skips the selection handling and leaves the event
        // to the parent.
        return false;
    }
}
