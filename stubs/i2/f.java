/*
 * Stand-in for i2.f, the renamed BottomSheetDialogFragment (Material Components) that the settings bottom sheets (AutoDeleteFragment, ImageResolutionFragment, TextRecognitionFragment) and SettingsClickListener call.
 * It hands each call on to that library API.
 */
package i2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A(...) is onCreateView, L(...) onViewCreated and X(...) show, under their short names. */
public class f extends BottomSheetDialogFragment {
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void L(View view, Bundle savedInstanceState) {
    }

    public final void X(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return A(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L(view, savedInstanceState);
    }
}
