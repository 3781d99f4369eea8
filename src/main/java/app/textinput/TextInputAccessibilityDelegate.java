/*
 * An accessibility delegate that lets the base delegate in field `a` fill the node info and then
 * rewrites the node to describe the whole text field. It sets the text (or the hint, placeholder
 * or both), the hint, the max length and any error, and links the node to the prefix or start icon
 * and to `u.y`. Finally it passes the info to `n_3.b().n`. Accessibility events go to `super.e`
 * first and then to `n_3.b().o`.
 */
package app.textinput;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;


import app.widget.PrefixTextView;

public final class TextInputAccessibilityDelegate extends Q.b_2 {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void d(View view, R.j_2 info) {
        View.AccessibilityDelegate originalDelegate = this.a;
        AccessibilityNodeInfo nodeInfo = info.a;
        originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        TextInputLayout textInputLayout = this.inputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence errorDescription = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean hasText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hint);
        // XOR with true negates the flag, so the placeholder is offered only while `F0` is false.
        boolean showPlaceholder = true ^ textInputLayout.F0;
        boolean hasError = !TextUtils.isEmpty(errorDescription);
        // An error is reported either for error text or for a counter-overflow description.
        boolean showError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText = hasHint ? hint.toString() : "";
        StartIconLayout startIconLayout = textInputLayout.m;
        View prefixView = startIconLayout.prefixView;
        // A visible prefix labels the node and is read before it; otherwise the node is read after
        // the start icon, even when that icon is hidden.
        if (prefixView.getVisibility() == 0) {
            nodeInfo.setLabelFor(prefixView);
            nodeInfo.setTraversalAfter(prefixView);
        } else {
            nodeInfo.setTraversalAfter(startIconLayout.startIconView);
        }
        // Typed text wins. Failing that, the hint is used, with the placeholder appended when
        // allowed, so hint "Amount" and placeholder "0.00" read "Amount, 0.00". Failing both, the
        // placeholder alone is used.
        if (hasText) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.setText(hintText);
            if (showPlaceholder == true && placeholderText != null) {
                nodeInfo.setText(hintText + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.setHintText(hintText);
            // The node reports that it is showing the hint only while there is no typed text.
            nodeInfo.setShowingHintText(!hasText);
        }
        // The max length is reported only when the text length equals the counter maximum exactly.
        // With a maximum of 10, ten characters report 10, while nine characters or null text
        // report -1.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        nodeInfo.setMaxTextLength(counterMaxLength);
        if (showError) {
            // Error text takes priority, and the overflow description is used only when there is
            // no error text.
            if (!hasError) {
                errorDescription = counterOverflowDescription;
            }
            nodeInfo.setError(errorDescription);
        }
        // `u.y` may be null, and then no extra label link is set.
        PrefixTextView helperTextView = textInputLayout.u.y;
        if (helperTextView != null) {
            nodeInfo.setLabelFor(helperTextView);
        }
        // The hand-off comes after all of this delegate's changes, so `n_3.b().n` sees the
        // finished node info.
        textInputLayout.n_3.b().n(info);
    }

    @Override
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        // The base handling runs before the event is passed to `n_3.b().o`.
        super.e(view, accessibilityEvent);
        this.inputLayout.n_3.b().o(accessibilityEvent);
    }
}
