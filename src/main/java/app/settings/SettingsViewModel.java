/*
 * Holds the application and one events dispatcher that DumpLogsJob posts to and
 * AppSettingsFragment observes.
 */
package app.settings;

import android.app.Application;

public final class SettingsViewModel extends B3.BaseViewModel {
    public final S3.EventDispatcher events;

    public SettingsViewModel(Application application) {
        super(application);
        this.events = new S3.EventDispatcher();
    }
}
