package X1;

import io.github.fensalio.talsanex.app.MainApplication;

/** MainApplication.instance under the name that the settings screen uses. */
public final class MainApplicationHolder {
    /**
     * Reads the static field at each call rather than keeping a copy.
     */
    public static MainApplication get() {
        return MainApplication.instance;
    }
}
