package F3;

import kotlin.Lazy;

/** app.launcher.LifecycleStateSupplier under the name that AppSettingsFragment uses. */
public final class LifecycleStateSupplier extends app.launcher.LifecycleStateSupplier {
    /**
     * Both arguments go to app.launcher.LifecycleStateSupplier unchanged.
     */
    public LifecycleStateSupplier(Lazy lazy, int kind) {
        super(lazy, kind);
    }
}
