package app.optionview;

import android.view.View;

import app.adapter.BaseViewHolder;
import app.option.TextItem;

/** A plain row of the AI page: item_option with its switch left hidden. */
public final class TextViewHolder extends BaseViewHolder {
    public final ItemOptionBinding binding;

    public TextViewHolder(View itemView) {
        super(itemView);
        this.binding = new ItemOptionBinding(itemView);
    }

    @Override
    public void bind(Object item) {
        TextItem row = (TextItem) item;
        this.item = row;
        binding.icon.setImageDrawable(row.icon);
        binding.title.setText(row.title);
        // The switch in item_option is never touched here, so it keeps the layout's own
        // visibility.
        binding.summary.setText(row.summary);
    }
}
