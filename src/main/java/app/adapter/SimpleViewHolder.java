package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.settings.SettingsItem;

import io.github.fensalio.talsanex.R;

/** Shows a SettingsItem in item_settings; the blank footer item leaves every view hidden. */
public class SimpleViewHolder extends BaseViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView summaryView;
    public final ImageView endIconView;

    public SimpleViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.settings_icon);
        titleView = itemView.findViewById(R.id.settings_title);
        summaryView = itemView.findViewById(R.id.settings_summary);
        endIconView = itemView.findViewById(R.id.settings_end_icon);
    }

    @Override
    public void bind(Object item) {
        SettingsItem row = (SettingsItem) item;
        this.item = row;
        iconView.setImageDrawable(row.icon);
        // Each view is hidden when its field is null, which is how the blank footer shows nothing.
        iconView.setVisibility(row.icon == null ? View.GONE : View.VISIBLE);
        titleView.setText(row.label);
        titleView.setVisibility(row.label == null ? View.GONE : View.VISIBLE);
        summaryView.setText(row.summary);
        summaryView.setVisibility(row.summary == null ? View.GONE : View.VISIBLE);
        // 0 means no end icon; the image is then left as it was but hidden below.
        if (row.endIcon != 0) {
            endIconView.setImageResource(row.endIcon);
        }
        endIconView.setVisibility(row.endIcon == 0 ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(row.onClick);
        // Must follow setOnClickListener, which makes the view clickable even for a null listener.
        itemView.setClickable(row.onClick != null);
    }
}
