/*
 * View holder for one extensions menu row. It resolves the emoji and name text views once at
 * construction, and on each bind it fills them from the item's entity and attaches a fresh click
 * handler that carries that item.
 */
package app.keyboard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.adapter.BaseViewHolder;

import app.adapter.ClickHandler;

import app.binding.KeyboardExtensionsMenuItemBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import io.github.fensalio.talsanex.R;

public final class KeyboardExtensionsMenuViewHolder extends BaseViewHolder {
    public Function1 clickListener;
    public final KeyboardExtensionsMenuItemBinding binding;

    public KeyboardExtensionsMenuViewHolder(View view) {
        super(view);
        // missingId follows the lookup in progress, so the exception names whichever child view is
        // absent.
        int missingId = R.id.emoji;
        MaterialTextView emojiText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.emoji);
        if (emojiText != null) {
            missingId = R.id.name;
            MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.name);
            if (nameText != null) {
                this.binding = new KeyboardExtensionsMenuItemBinding((ConstraintLayout) view, emojiText, nameText);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bind(Object obj) {
        // The cast comes first: an object of another type throws ClassCastException, and a null
        // passes the cast and then fails the not-null check.
        KeyboardExtensionsMenuItem item = (KeyboardExtensionsMenuItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");

        // Kept in the base holder's item field for later use outside bind.
        this.item = item;

        MaterialTextView text = (MaterialTextView) this.binding.emojiText;
        text.setText(item.entity.getEmoji());

        String name = item.entity.getName();
        MaterialTextView nameText = (MaterialTextView) this.binding.nameText;
        nameText.setText(name);

        // A new handler is built on every bind, replacing the previous listener, so a recycled row
        // never reports the item it showed before.
        ClickHandler clickHandler = new ClickHandler(this, 2, item);
        ((ConstraintLayout) this.binding.layout).setOnClickListener(clickHandler);
    }
}
