package F3;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

/** app.launcher.StoreOwnerSupplier under the name that AppSettingsFragment uses. */
public final class StoreOwnerSupplier extends app.launcher.StoreOwnerSupplier {
    /**
     * All three arguments go to the parent unchanged and in order.
     */
    public StoreOwnerSupplier(Fragment fragment, Lazy owner, int kind) {
        super(fragment, owner, kind);
    }
}
