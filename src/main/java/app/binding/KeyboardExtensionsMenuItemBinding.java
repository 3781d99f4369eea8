package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/** View binding of one row of the floating keyboard-extension menu: its emoji and name. */
public final class KeyboardExtensionsMenuItemBinding implements ViewBinding {
    public final ConstraintLayout layout;
    public final MaterialTextView emojiText;
    public final MaterialTextView nameText;

    /**
     * layout is the root that getRoot returns; the two texts sit within it.
     */
    public KeyboardExtensionsMenuItemBinding(ConstraintLayout layout, MaterialTextView emojiText, MaterialTextView nameText) {
        this.layout = layout;
        this.emojiText = emojiText;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
