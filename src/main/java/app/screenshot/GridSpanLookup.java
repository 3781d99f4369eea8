/*
 * Tells a `GridLayoutManager` how many spans each item takes. Items whose view type is 2131493007
 * or 2131493010 fill a whole row, and every other item takes one cell. Type 0 reads the view type
 * from a `ScreenshotListFragment` adapter and any other type from a `SearchFragment` adapter, so
 * `owner` must be of the matching class or the cast throws.
 */
package app.screenshot;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import io.github.fensalio.talsanex.module.search.SearchFragment;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final Fragment owner;
    public final int spanCount;
    public GridSpanLookup(int spanCount, int type, Fragment fragment) {
        this.type = type;
        this.owner = fragment;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int i) {
        int spanSize;
        switch(this.type) {
            case 0:
                int viewType = ((ScreenshotListFragment)this.owner).adapter.getItemViewType(i);
                // With `spanCount` 3, a row of either listed type takes 3 spans and sits alone,
                // while other items take 1 each and fit three to a row.
                spanSize = (viewType == 2131493007 || viewType == 2131493010) ? this.spanCount : 1;
                break;
            default:
                viewType = ((SearchFragment)this.owner).adapter.getItemViewType(i);
                spanSize = (viewType == 2131493007 || viewType == 2131493010) ? this.spanCount : 1;
        }
        return spanSize;
    }
}
