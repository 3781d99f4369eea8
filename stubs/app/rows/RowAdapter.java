/*
 * Stand-in for app.rows.RowAdapter, the renamed RecyclerView.Adapter (androidx.recyclerview) that app.decor.SeparatorDecoration (import only) call.
 * It hands each call on to that library API.
 */
package app.rows;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RowAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
