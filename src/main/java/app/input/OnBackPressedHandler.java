package app.input;

/** A screen that takes the back press before its parent pops it. */
public interface OnBackPressedHandler {
    boolean onBackPressed();
}
