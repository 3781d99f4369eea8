package app.fragment;

import ui.StringFormatter;

import viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import recycler.AdapterBase;
import recycler.DiffTask;
import recycler.ItemHolder;
import recycler.ListDiffer;

/**
 * Items live in the ListDiffer. Count and binding both read its current list.
 */
public abstract class BaseItemAdapter extends AdapterBase {
    public final ListDiffer differ = new ListDiffer(this, new AdapterCallback(0, this));

    /**
     * Default content check is plain equality; subclasses may override it.
     */
    public boolean areContentsEqual(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }

    public final List getCurrentList2() {
        List list = this.differ.currentList;
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        return list;
    }

    @Override
    public final int getItemCount() {
        return getCurrentList2().size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int i) {
        ((BaseViewHolder) holder).bind(getCurrentList2().get(i));
    }

    public final void submitList(List list) {
        ListDiffer listDiffer = this.differ;
        // The generation rises on every call, even for the same list. The new value is handed to
        // the DiffTask.
        int i = listDiffer.generation + 1;
        listDiffer.generation = i;
        List list2 = listDiffer.list;
        // Only the identical list instance is skipped; an equal but distinct list still gets
        // diffed.
        if (list == list2) {
            return;
        }
        // The first list is inserted as a whole, with no diff run.
        if (list2 == null) {
            listDiffer.list = list;
            listDiffer.currentList = Collections.unmodifiableList(list);
            listDiffer.updateCallback.onInserted(0, list.size());
            Iterator it = listDiffer.listeners.iterator();
            if (it.hasNext()) {
                StringFormatter.format(it.next());
                throw null;
            }
        } else {
            ((Executor) listDiffer.config.executor).execute(new DiffTask(listDiffer, list2, list, i));
        }
    }
}
