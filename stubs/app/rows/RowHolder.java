/*
 * Stand-in for app.rows.RowHolder, the renamed RecyclerView.ViewHolder (androidx.recyclerview) that app.decor.SeparatorDecoration (import only) call.
 * It hands each call on to that library API.
 */
package app.rows;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RowHolder extends RecyclerView.ViewHolder {
    public RowHolder(View itemView) {
        super(itemView);
    }
}
