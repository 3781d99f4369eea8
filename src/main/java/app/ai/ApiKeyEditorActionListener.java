/*
 * Lets the keyboard's done action on the API key field press the save button, so the same click
 * listener as a tap runs.
 */
package app.ai;

import app.core.ApiKeyBinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ApiKeyEditorActionListener implements TextView.OnEditorActionListener {
    public final ApiKeyFragment fragment;

    public ApiKeyEditorActionListener(ApiKeyFragment apiKeyFragment) {
        this.fragment = apiKeyFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        ApiKeyFragment apiKeyFragment = this.fragment;
        // IME "done" action acts like the save button
        if (actionId == 6) {
            ApiKeyBinding apiKeyBinding = apiKeyFragment.binding;
            if (apiKeyBinding != null) {
                ((MaterialButton) apiKeyBinding.saveButton).performClick();
                handled = true;
            } else {
                // A null binding throws, so this listener can only work after createContentView
                // has set it.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Other actions return false, leaving the editor's default handling in place.
            handled = false;
        }
        return handled;
    }
}
