package app.providerview;

import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.adapter.BaseViewHolder;
import app.provider.ProviderItem;
import app.support.AppPreferences;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.widget.NoTouchSwitcher;

/**
 * Shows a ProviderItem in item_provider. A tap flips the preference; the switch then shows what
 * the preference holds, so a listener that refuses the change (privacy mode without a lock
 * screen) turns it back off at once.
 */
public final class ProviderViewHolder extends BaseViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView summaryView;
    public final NoTouchSwitcher switchView;

    public ProviderViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.provider_icon);
        titleView = itemView.findViewById(R.id.provider_title);
        summaryView = itemView.findViewById(R.id.provider_summary);
        switchView = itemView.findViewById(R.id.provider_switch);
    }

    @Override
    public void bind(Object item) {
        ProviderItem row = (ProviderItem) item;
        this.item = row;
        iconView.setImageDrawable(row.icon);
        titleView.setText(row.title);
        showState(row);
        itemView.setOnClickListener(v -> {
            // A device without a vibrator service gives null; the tap then skips the tick and
            // still flips the preference.
            Vibrator vibrator = ContextCompat.getSystemService(context, Vibrator.class);
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
            }
            SharedPreferences preferences = AppPreferences.preferences;
            // Reads and writes the same preferences; with the default false, the first tap on an
            // unset key stores true.
            preferences.edit().putBoolean(row.prefKey, !preferences.getBoolean(row.prefKey, false)).apply();
            // apply updates the in-memory value before returning, so this reads the value just
            // written, not the old one.
            showState(row);
        });
    }

    private void showState(ProviderItem row) {
        boolean on = AppPreferences.preferences.getBoolean(row.prefKey, false);
        switchView.setChecked(on);
        summaryView.setText(on ? row.summaryOn : row.summaryOff);
    }
}
