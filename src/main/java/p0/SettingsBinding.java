package p0;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of settings_fragment, the settings screen: its root and the list. */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;

    public SettingsBinding(ConstraintLayout root, RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
