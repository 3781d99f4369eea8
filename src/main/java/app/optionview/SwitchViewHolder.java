package app.optionview;

import android.view.View;

import app.holder.AiItemHolder;
import app.option.SwitchItem;
import app.support.AppPreferences;

/**
 * A switch row of the AI page: the switch holds the row's boolean preference and the summary
 * follows it. Tapping the keyboard-extensions row opens the extension list; tapping another row
 * flips its switch.
 */
public final class SwitchViewHolder extends AiItemHolder {
    public final ItemOptionBinding binding;

    public SwitchViewHolder(View itemView) {
        super(itemView);
        this.binding = new ItemOptionBinding(itemView);
    }

    @Override
    public void bind(Object item) {
        SwitchItem row = (SwitchItem) item;
        this.item = row;
        binding.icon.setImageDrawable(row.icon);
        binding.title.setText(row.title);
        // A recycled holder still carries the previous row's listener; removing it first keeps
        // setChecked below from writing this value under that row's key.
        binding.accessoryView.setOnCheckedChangeListener(null);
        boolean on = AppPreferences.preferences.getBoolean(row.prefKey, false);
        binding.accessoryView.setChecked(on);
        binding.summary.setText(on ? row.summaryOn : row.summaryOff);
        binding.accessoryView.setOnCheckedChangeListener((button, checked) -> {
            AppPreferences.preferences.edit().putBoolean(row.prefKey, checked).apply();
            binding.summary.setText(checked ? row.summaryOn : row.summaryOff);
        });
        itemView.setOnClickListener(view -> {
            if ("key_keyboard_extensions".equals(row.prefKey)) {
                openKeyboardExtensions(view);
            } else {
                // toggle goes through the checked-change listener above, so preference and summary
                // update as for a tap on the switch.
                binding.accessoryView.toggle();
            }
        });
    }
}
