package p0;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of a screen that holds one list (the AI page): root and the list `a`. */
public final class L implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView a;

    public L(ConstraintLayout root, RecyclerView a) {
        this.root = root;
        this.a = a;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
