/*
 * Builds the image resolution screen with two radio rows and keeps them matched to the stored
 * "key_image_resolution" value. A inflates the layout, verifies that both rows, radios and titles
 * exist, and fills binding. L reads the preference, checks the matching radio and attaches an
 * ImageResolutionClickListener to each row. Those listeners save a choice and call
 * selectResolution again.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.widget.NoTouchRadioButton;

import databinding.ImageResolutionFragmentBinding;
import util.AppPreferences;
import app.support.AppLog;

public final class ImageResolutionFragment extends i2.f {
    private static final String TAG = "ImageResolutionFragment";

    /**
     * Set by A; L and selectResolution need it non-null.
     */
    public ImageResolutionFragmentBinding binding;

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(2131492918, container, false);
        // id tracks the view being looked up, so the exception below can name the first one that
        // came back null.
        int id = R.id.image_resolution_480p_ctf;
        ConstraintLayout lowResCtf = (ConstraintLayout) W1.h_2.a(view, id);
        if (lowResCtf != null) {
            id = R.id.image_resolution_720p_ctf;
            ConstraintLayout highResCtf = (ConstraintLayout) W1.h_2.a(view, id);
            if (highResCtf != null) {
                id = R.id.image_resolution_480p_radio;
                NoTouchRadioButton lowResRadio = (NoTouchRadioButton) W1.h_2.a(view, id);
                if (lowResRadio != null) {
                    id = R.id.image_resolution_720p_radio;
                    NoTouchRadioButton highResRadio = (NoTouchRadioButton) W1.h_2.a(view, id);
                    if (highResRadio != null) {
                        id = R.id.image_resolution_480p_title;
                        if ((MaterialTextView) W1.h_2.a(view, id) != null) {
                            id = R.id.image_resolution_720p_title;
                            if ((MaterialTextView) W1.h_2.a(view, id) != null) {
                                // The root must be a FrameLayout for this cast. The two title
                                // views are checked but not stored.
                                FrameLayout root = (FrameLayout) view;
                                binding = new ImageResolutionFragmentBinding(root, lowResCtf, highResCtf, lowResRadio, highResRadio);
                                return root;
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat((view.getResources().getResourceName(id))));
    }

    @Override
    public final void L(View view, Bundle bundle) {
        // Defaults to 480 when no resolution has been stored.
        int resolution = AppPreferences.preferences.getInt("key_image_resolution", 480);
        AppLog.info(TAG, "onViewCreated, selected=" + resolution, null);

        // The radios are set before the click listeners are attached, with index 0 for the low row
        // and 1 for the high row.
        selectResolution(resolution);

        ((ConstraintLayout) binding.lowResLayout).setOnClickListener(new ImageResolutionClickListener(view, this, 0));
        ((ConstraintLayout) binding.highResLayout).setOnClickListener(new ImageResolutionClickListener(view, this, 1));
    }

    public final void selectResolution(int resolution) {
        // Only 720 checks the high radio; 480, or any other value such as 1080, checks the low
        // one.
        if (resolution == 720) {
            ((NoTouchRadioButton) binding.lowResRadio).setChecked(false);
            ((NoTouchRadioButton) binding.highResRadio).setChecked(true);
        } else {
            // Any other value selects 480.
            ((NoTouchRadioButton) binding.lowResRadio).setChecked(true);
            ((NoTouchRadioButton) binding.highResRadio).setChecked(false);
        }
    }
}
