package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of item_letter_header, the launcher's row for one app. */
public final class AppItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backgroundView;
    public final ShapeableImageView iconView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public AppItemBinding(ConstraintLayout root, AppCompatImageView backgroundView, ShapeableImageView iconView,
            MaterialTextView titleView, MaterialTextView subtitleView) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
