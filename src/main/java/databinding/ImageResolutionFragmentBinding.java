package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.github.fensalio.talsanex.widget.NoTouchRadioButton;

/** View binding of image_resolution_fragment: a row and a radio button for 480 and for 720. */
public final class ImageResolutionFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout lowResLayout;
    public final ConstraintLayout highResLayout;
    public final NoTouchRadioButton lowResRadio;
    public final NoTouchRadioButton highResRadio;

    public ImageResolutionFragmentBinding(FrameLayout root, ConstraintLayout lowResLayout, ConstraintLayout highResLayout,
            NoTouchRadioButton lowResRadio, NoTouchRadioButton highResRadio) {
        this.root = root;
        this.lowResLayout = lowResLayout;
        this.highResLayout = highResLayout;
        this.lowResRadio = lowResRadio;
        this.highResRadio = highResRadio;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
