package app.input;

import android.view.KeyEvent;

/** A screen that takes key presses before the activity does. */
public interface OnKeyDownHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);
}
