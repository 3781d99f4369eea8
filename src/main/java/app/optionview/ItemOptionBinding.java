package app.optionview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

import io.github.fensalio.talsanex.R;

/** View binding of item_option: icon, title, summary and the switch shown as its accessory. */
public final class ItemOptionBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;
    public final TextView summary;
    public final MaterialSwitch accessoryView;

    /**
     * Views are looked up once; an id missing from the layout leaves its field null.
     */
    public ItemOptionBinding(View root) {
        this.root = root;
        this.icon = root.findViewById(R.id.option_icon);
        this.title = root.findViewById(R.id.option_title);
        this.summary = root.findViewById(R.id.option_summary);
        this.accessoryView = root.findViewById(R.id.option_switch);
    }
}
