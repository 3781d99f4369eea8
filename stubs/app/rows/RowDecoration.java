/*
 * Stand-in for app.rows.RowDecoration, the renamed RecyclerView.ItemDecoration (androidx.recyclerview) that app.decor.SeparatorDecoration call.
 * It hands each call on to that library API.
 */
package app.rows;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/** onDraw gets the state as a RowState. */
public abstract class RowDecoration extends RecyclerView.ItemDecoration {
    public void onDraw(Canvas canvas, RecyclerView parent, RowState state) {
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        onDraw(canvas, parent, new RowState(state));
    }
}
