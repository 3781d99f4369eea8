package app.fragment;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The diff rules of a BaseItemAdapter: both checks are left to the adapter, so each list decides
 * what makes two rows the same row and when a row must be redrawn.
 */
public final class AdapterCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;
    public final BaseItemAdapter adapter;

    public AdapterCallback(int kind, BaseItemAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return this.adapter.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return this.adapter.areContentsEqual(oldItem, newItem);
    }
}
