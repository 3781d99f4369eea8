/*
 * Stand-in for radiobutton.BaseRadioButton, the renamed MaterialRadioButton (Material Components) that io.github.fensalio.talsanex.widget.NoTouchRadioButton call.
 * It hands each call on to that library API.
 */
package radiobutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.radiobutton.MaterialRadioButton;

public class BaseRadioButton extends MaterialRadioButton {
    public BaseRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
