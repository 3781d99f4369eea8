package io.github.fensalio.talsanex.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.AppLog;

/**
 * A LinearLayoutManager that survives RecyclerView's "Inconsistency detected" error, which a list
 * replaced while a layout is under way can raise: the layout pass is dropped and the next one
 * lays the new list out. Predictive animations are off for the same reason.
 */
public class FixLinearLayoutManager extends LinearLayoutManager {
    /** LinearLayoutManager reads no Context, so none is asked for. */
    public FixLinearLayoutManager(int orientation, boolean reverseLayout) {
        super(null, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            AppLog.warn("FixLinearLayoutManager", "onLayoutChildren", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
