package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the keyboard-extension editor. The three inputs are emoji, name and prompt, also
 * read as firstInput, secondInput and thirdInput; the save button is also the confirmButton.
 */
public final class KeyboardExtensionEditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton insertButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextInputEditText emojiInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText promptInput;
    public final MaterialButton saveButton;
    public final MaterialButton confirmButton;

    /**
     * Each input appears under two fields, so the constructor takes six views.
     */
    public KeyboardExtensionEditBinding(ConstraintLayout root, MaterialButton insertButton, TextInputEditText emojiInput,
            TextInputEditText nameInput, TextInputEditText promptInput, MaterialButton saveButton) {
        this.root = root;
        this.insertButton = insertButton;
        // firstInput and emojiInput are one view, and likewise name and prompt, so text set
        // through one shows in the other.
        this.firstInput = emojiInput;
        this.secondInput = nameInput;
        this.thirdInput = promptInput;
        this.emojiInput = emojiInput;
        this.nameInput = nameInput;
        this.promptInput = promptInput;
        this.saveButton = saveButton;
        // saveButton and confirmButton are the same button, so a listener set on one replaces the
        // other's.
        this.confirmButton = saveButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
