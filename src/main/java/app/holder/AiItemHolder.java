package app.holder;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.adapter.BaseViewHolder;
import app.ai.KeyboardExtensionsFragment;
import app.fragment.ParentFragment;

import io.github.fensalio.talsanex.app.MainActivity;

/**
 * Base of the AI page's switch rows: the page hands each such holder its fragment manager through
 * callback when the holder is created, for the dialogs a row opens. The keyboard-extensions row
 * opens the extension list when tapped beside its switch.
 */
public abstract class AiItemHolder extends BaseViewHolder {
    public FragmentManager callback;

    public AiItemHolder(View view) {
        super(view);
    }

    /** Opens the keyboard-extension list on the current page of the main screen. */
    public static void openKeyboardExtensions(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof MainActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof MainActivity) {
            ParentFragment parent = ((MainActivity) context).currentFragment;
            if (parent != null) {
                parent.pushChildToBackStack(null, KeyboardExtensionsFragment.class.getName());
            }
        }
    }
}
