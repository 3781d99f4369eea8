/*
 * A `TextWatcher` that, after every edit, lets the owning `TextInputLayout` react: it calls `u`
 * always, `n` when `v` is set and `v` when `D` is set. It also tracks the `EditText` line count,
 * and when the text loses lines it sets the `EditText` minimum height back to the layout's `E0`
 * value.
 */
package app.textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;


public final class LineCountWatcher implements TextWatcher {
    /**
     * The line count at the last edit, seeded from the `EditText` in the constructor.
     */
    public int lineCount;
    public final TextInputLayout inputLayout;
    public final EditText editText;

    public LineCountWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.inputLayout = textInputLayout;
        this.editText = editText;
        this.lineCount = editText.getLineCount();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.inputLayout;
        textInputLayout.u(!textInputLayout.L0, false);
        if (textInputLayout.v) {
            textInputLayout.n(editable);
        }
        if (textInputLayout.D) {
            textInputLayout.v(editable);
        }
        int lineCount = this.editText.getLineCount();
        int i = this.lineCount;
        if (lineCount != i) {
            // Only a drop in lines resets the minimum height. For example, going from 3 lines to 2
            // applies `E0` if it differs, while going from 2 to 3 only records the new count.
            if (lineCount < i) {
                EditText editText = this.editText;
                if (editText.getMinimumHeight() != textInputLayout.E0) {
                    editText.setMinimumHeight(textInputLayout.E0);
                }
            }
            // This is updated on every change so the next edit compares against the latest count.
            this.lineCount = lineCount;
        }
    }
}
