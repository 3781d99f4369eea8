/*
 * Stand-in for Q.P_2, the renamed ViewCompat's static state (androidx.core); reading a only loads the class that app.settings.SettingsFragment and AppSettingsFragment call.
 * It hands each call on to that library API.
 */
package Q;

import java.util.WeakHashMap;

public final class P_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
