package io.github.fensalio.talsanex.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.AppLog;

/**
 * A GridLayoutManager that survives RecyclerView's "Inconsistency detected" error, which a list
 * replaced while a layout is under way can raise: the layout pass is dropped and the next one
 * lays the new list out. Predictive animations are off for the same reason.
 */
public class FixGridLayoutManager extends GridLayoutManager {
    /** GridLayoutManager reads no Context, so none is asked for. */
    public FixGridLayoutManager(int spanCount, int orientation, boolean reverseLayout) {
        super(null, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            AppLog.warn("FixGridLayoutManager", "onLayoutChildren", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
