package app.fragment;

import app.adapter.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items live in the ListDiffer. Count and binding both read its current list.
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter {
    public final AsyncListDiffer differ = new AsyncListDiffer(this, new AdapterCallback(0, this));

    /**
     * Default content check is plain equality; subclasses may override it.
     */
    public boolean areContentsEqual(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }

    public final List getCurrentList2() {
        List list = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        return list;
    }

    @Override
    public final int getItemCount() {
        return getCurrentList2().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((BaseViewHolder) holder).bind(getCurrentList2().get(i));
    }

    public final void submitList(List list) {
        // The generation rises on every call, even for the same list. The new value is handed to
        // the DiffTask.
        // Only the identical list instance is skipped; an equal but distinct list still gets
        // diffed.
        // The first list is inserted as a whole, with no diff run.
        this.differ.submitList(list);
    }

    /**
     * Default identity check is plain equality; subclasses may compare keys instead.
     */
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }

    public final List getItems() {
        return getCurrentList2();
    }

    public final void setItems(List list) {
        submitList(list);
    }
}
