package io.github.fensalio.talsanex.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import radiobutton.BaseRadioButton;

/**
 * A radio button that ignores touches. Its state changes only from code, and touches pass up to
 * the parent.
 */
public final class NoTouchRadioButton extends BaseRadioButton {

    public NoTouchRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        return false;
    }
}
