package app.core;

import android.content.Context;

import io.github.fensalio.talsanex.app.MainApplication;

/** The application context, for code that runs outside any screen. */
public final class AppContext {
    /**
     * The application outlives any activity, so holding it keeps no screen alive.
     */
    public static Context get() {
        return MainApplication.instance;
    }
}
