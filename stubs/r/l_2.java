/*
 * Stand-in for r.l_2, the renamed BiometricManager.Api30Impl.canAuthenticate of androidx.biometric (the platform call, API 30+) that app.settings.SettingsFragment2 call.
 * It hands each call on to that library API.
 */
package r;

import android.hardware.biometrics.BiometricManager;

public final class l_2 {
    public static int a(BiometricManager manager, int authenticators) {
        return manager.canAuthenticate(authenticators);
    }
}
