package app.keyboarditem;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.category.CategoryItem;

import io.github.fensalio.talsanex.R;

/** Shows a CategoryItem in item_category. */
public final class KeyboardItemViewHolder extends BaseViewHolder {
    public final TextView labelView;

    public KeyboardItemViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.category_label);
    }

    @Override
    public void bind(Object item) {
        CategoryItem category = (CategoryItem) item;
        this.item = category;
        labelView.setText(category.label);
    }
}
