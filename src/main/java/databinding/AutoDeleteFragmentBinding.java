package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.github.fensalio.talsanex.widget.NoTouchRadioButton;

/** View binding of auto_delete_fragment: a row and a radio button per retention period. */
public final class AutoDeleteFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout twoWeeksLayout;
    public final ConstraintLayout oneMonthLayout;
    public final ConstraintLayout oneWeekLayout;
    public final ConstraintLayout threeMonthsLayout;
    public final ConstraintLayout neverLayout;
    public final NoTouchRadioButton twoWeeksRadio;
    public final NoTouchRadioButton oneMonthRadio;
    public final NoTouchRadioButton oneWeekRadio;
    public final NoTouchRadioButton threeMonthsRadio;
    public final NoTouchRadioButton neverRadio;

    public AutoDeleteFragmentBinding(FrameLayout root, ConstraintLayout twoWeeksLayout, ConstraintLayout oneMonthLayout,
            ConstraintLayout oneWeekLayout, ConstraintLayout threeMonthsLayout, ConstraintLayout neverLayout,
            NoTouchRadioButton twoWeeksRadio, NoTouchRadioButton oneMonthRadio, NoTouchRadioButton oneWeekRadio,
            NoTouchRadioButton threeMonthsRadio, NoTouchRadioButton neverRadio) {
        this.root = root;
        this.twoWeeksLayout = twoWeeksLayout;
        this.oneMonthLayout = oneMonthLayout;
        this.oneWeekLayout = oneWeekLayout;
        this.threeMonthsLayout = threeMonthsLayout;
        this.neverLayout = neverLayout;
        this.twoWeeksRadio = twoWeeksRadio;
        this.oneMonthRadio = oneMonthRadio;
        this.oneWeekRadio = oneWeekRadio;
        this.threeMonthsRadio = threeMonthsRadio;
        this.neverRadio = neverRadio;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
