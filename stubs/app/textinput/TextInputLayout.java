/*
 * Compile-only stand-in for app.textinput.TextInputLayout, an internal of a library that app.textinput (AnimationUpdateListener, LineCountWatcher, StartIconLayout, TextInputAccessibilityDelegate) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.textinput;

import android.content.Context;
import android.text.Editable;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import app.widget.PrefixTextView;

public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public CollapsingText G0;
    public boolean L0;
    public boolean v;
    public boolean D;
    public int E0;
    public boolean F0;
    public StartIconLayout m;
    public Indicators u;
    public EndLayout n_3;
    public EditText o;

    public TextInputLayout(Context context) {
        super(context);
    }

    public void u(boolean animate, boolean force) {
    }

    public void n(Editable text) {
    }

    public void v(Editable text) {
    }

    public void q() {
    }

    public CharSequence getCounterOverflowDescription() {
        throw new UnsupportedOperationException();
    }

    public static class CollapsingText {
        public void k(float fraction) {
        }
    }

    public static class Indicators {
        public PrefixTextView y;
    }

    public static class EndLayout {
        public EndIconDelegate b() {
            throw new UnsupportedOperationException();
        }
    }

    public static class EndIconDelegate {
        public void n(R.j_2 info) {
        }

        public void o(AccessibilityEvent event) {
        }
    }
}
