/*
 * Stand-in for app.rows.RowState, the renamed RecyclerView.State (androidx.recyclerview) that app.decor.SeparatorDecoration call.
 * It hands each call on to that library API.
 */
package app.rows;

import androidx.recyclerview.widget.RecyclerView;

public final class RowState {
    public final RecyclerView.State state;

    public RowState(RecyclerView.State state) {
        this.state = state;
    }
}
