package app.core;

import app.service.BillingManager;

import io.github.fensalio.talsanex.app.MainApplication;

/** What the application holds for the screens: itself and its billing manager. */
public final class AppContainer {
    /**
     * Returns the field as it stands at call time.
     */
    public static BillingManager get() {
        return MainApplication.serviceLocator;
    }

    public static MainApplication getApplication() {
        return MainApplication.instance;
    }
}
