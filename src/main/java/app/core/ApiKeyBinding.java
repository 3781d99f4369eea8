package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the API key screen. The input and the status views are read under two names each
 * (input = inputView, progress = progressIndicator, status = resultText).
 */
public final class ApiKeyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton keyButton;
    public final TextInputLayout inputLayout;
    public final TextInputEditText input;
    public final TextInputEditText inputView;
    public final LinearProgressIndicator progressIndicator;
    public final MaterialButton saveButton;
    public final MaterialTextView resultText;

    /**
     * keyButton and saveButton are separate buttons; only input is held under two names.
     */
    public ApiKeyBinding(ConstraintLayout root, MaterialButton keyButton, TextInputLayout inputLayout, TextInputEditText input,
            LinearProgressIndicator progressIndicator, MaterialButton saveButton, MaterialTextView resultText) {
        this.root = root;
        this.keyButton = keyButton;
        this.inputLayout = inputLayout;
        this.input = input;
        // input and inputView are one view, so either name reads the same text.
        this.inputView = input;
        this.progressIndicator = progressIndicator;
        this.saveButton = saveButton;
        this.resultText = resultText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
