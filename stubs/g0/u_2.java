/*
 * Stand-in for g0.u_2, the renamed the pre-attach listener of Fragment.registerForActivityResult (androidx.fragment) that app.settings.AppSettingsFragment call.
 * It hands each call on to that library API.
 */
package g0;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

/** a() registers the contract with the fragment and keeps the launcher in the shared reference. */
public final class u_2 {
    public final Fragment fragment;
    public final b2.a_2 registry;
    public final AtomicReference reference;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public u_2(Fragment fragment, b2.a_2 registry, AtomicReference reference, ActivityResultContract contract,
            ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registry = registry;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    public void a() {
        reference.set(registry.fragment.registerForActivityResult(contract, callback));
    }
}
