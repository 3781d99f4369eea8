package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a screen that is one list: the help and issue list (help_list_fragment, which
 * calls the list recycler) and the search results (fragment_search, which calls it recyclerView).
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;
    public final RecyclerView recyclerView;

    public SettingsBinding(ConstraintLayout root, RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
        this.recyclerView = recycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
