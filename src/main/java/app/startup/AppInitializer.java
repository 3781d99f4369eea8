package app.startup;

import androidx.work.Configuration;

/**
 * The class that sets the app up when its process starts; it also gives WorkManager its
 * configuration, so WorkManager starts on first use.
 */
public interface AppInitializer extends Configuration.Provider {
}
