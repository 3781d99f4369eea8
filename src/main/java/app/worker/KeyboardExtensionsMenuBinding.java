package app.worker;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

/** View binding of the floating keyboard-extension menu; its owner fills the fields. */
public final class KeyboardExtensionsMenuBinding implements ViewBinding {
    public ConstraintLayout layout;
    public BottomSheetDragHandleView dragHandle;

    @Override
    public View getRoot() {
        return layout;
    }
}
