/*
 * Stand-in for g0.r_2, the renamed the ActivityResultLauncher that Fragment.registerForActivityResult returns (androidx.fragment) that app.settings.AppSettingsFragment and SettingsClickListener call.
 * It hands each call on to that library API.
 */
package g0;

import androidx.activity.result.ActivityResultLauncher;

import java.util.concurrent.atomic.AtomicReference;

/** a(input) launches the registered contract with input. */
public final class r_2 {
    public final AtomicReference reference;

    public r_2(AtomicReference reference) {
        this.reference = reference;
    }

    public void a(Object input) {
        ActivityResultLauncher launcher = (ActivityResultLauncher) reference.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        launcher.launch(input);
    }
}
