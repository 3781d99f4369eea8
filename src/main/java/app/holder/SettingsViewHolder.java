package app.holder;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.settings.SettingsHeaderItem;

import io.github.fensalio.talsanex.R;

/** Shows a SettingsHeaderItem in item_settings_header. */
public final class SettingsViewHolder extends BaseViewHolder {
    public final TextView titleView;

    public SettingsViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.settings_header_title);
    }

    @Override
    public void bind(Object item) {
        SettingsHeaderItem header = (SettingsHeaderItem) item;
        this.item = header;
        titleView.setText(header.title);
    }
}
