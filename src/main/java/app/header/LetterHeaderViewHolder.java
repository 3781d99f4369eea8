package app.header;

import android.view.View;

import app.adapter.ItemViewHolder;

/** ItemViewHolder, the launcher's app row, under the name that MixedItemAdapter uses. */
public final class LetterHeaderViewHolder extends ItemViewHolder {
    public LetterHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
