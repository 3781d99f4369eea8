package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a grid of spanCount columns: spacing px between the cells and at the grid's outer
 * edges, with every column the same width. A row that spans all columns keeps only its vertical
 * gaps.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public SpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % this.spanCount;
        int spanSize = 1;
        boolean firstRow = position < this.spanCount;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            column = lookup.getSpanIndex(position, this.spanCount);
            spanSize = lookup.getSpanSize(position);
            firstRow = lookup.getSpanGroupIndex(position, this.spanCount) == 0;
        }
        if (spanSize >= this.spanCount) {
            outRect.set(0, firstRow ? this.spacing : 0, 0, this.spacing);
            return;
        }
        outRect.left = this.spacing - column * this.spacing / this.spanCount;
        outRect.right = (column + spanSize) * this.spacing / this.spanCount;
        outRect.top = firstRow ? this.spacing : 0;
        outRect.bottom = this.spacing;
    }
}
