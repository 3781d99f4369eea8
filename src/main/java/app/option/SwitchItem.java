package app.option;

import android.graphics.drawable.Drawable;

import app.provider.ProviderItem;

/** A switch row of the AI page: the same switch-on-a-preference row as the settings' ProviderItem. */
public final class SwitchItem extends ProviderItem {
    public SwitchItem(String prefKey, Drawable icon, String title, String summaryOn, String summaryOff) {
        // Adds nothing to ProviderItem; it only gives the AI page a class of its own.
        super(prefKey, icon, title, summaryOn, summaryOff);
    }
}
