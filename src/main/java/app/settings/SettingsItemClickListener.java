package app.settings;

/** HelpClickListener under the name that the help list (SettingsFragment) builds its rows with. */
public final class SettingsItemClickListener extends HelpClickListener {
    public SettingsItemClickListener(SettingsFragment owner, int index) {
        super(owner, index);
    }
}
