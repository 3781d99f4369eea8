/*
 * Stand-in for checkbox.BaseCheckBox, the renamed MaterialCheckBox (Material Components) that io.github.fensalio.talsanex.widget.NoTouchCheckBok call.
 * It hands each call on to that library API.
 */
package checkbox;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.checkbox.MaterialCheckBox;

public class BaseCheckBox extends MaterialCheckBox {
    public BaseCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
