/*
 * Stand-in for switches.BaseSwitch, the renamed MaterialSwitch (Material Components) that io.github.fensalio.talsanex.widget.NoTouchSwitcher call.
 * It hands each call on to that library API.
 */
package switches;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.materialswitch.MaterialSwitch;

public class BaseSwitch extends MaterialSwitch {
    public BaseSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
