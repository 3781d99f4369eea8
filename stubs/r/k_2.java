/*
 * Stand-in for r.k_2, the renamed BiometricManager.Api29Impl.create of androidx.biometric (the platform BiometricManager) that app.settings.SettingsFragment2 call.
 * It hands each call on to that library API.
 */
package r;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class k_2 {
    public static BiometricManager a(Context context) {
        return context.getSystemService(BiometricManager.class);
    }
}
