package app.talsanex.core;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.core.app.NotificationManagerCompat;

import java.util.List;
import java.util.stream.Collectors;

/** Helpers to get app status. */
public abstract class SetupStatus {

    /**
     * Determines if the app is ready to start. This combines all the checking functions
     * below.
     *
     * @param context the current context.
     * @return true if the app is ready to run.
     */
    public static boolean isAppReady(final Context context) {
        final boolean isReady;
        // All four checks run on every call, because each is stored before && combines them.
        final boolean a11yEnabled = isAccessibilityServiceEnabled(context);
        final PowerManager pm = G.b_2.b(context, PowerManager.class);
        // A missing PowerManager counts as not ignoring battery optimizations.
        final boolean ignoringOptimizations = pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
        final boolean notificationEnabled = areNotificationsEnabled(context);
        final boolean pollAppUsage = hasUsageStatsAccess(context);
        isReady = a11yEnabled && ignoringOptimizations && notificationEnabled && pollAppUsage;
        return isReady;
    }

    /**
     * Checks whether this app's accessibility service is enabled.
     *
     * @param context the application context
     * @return true if this service is enabled
     */
    public static boolean isAccessibilityServiceEnabled(final Context context) {
        final AccessibilityManager manager = G.b_2.b(context, AccessibilityManager.class);
        // A missing AccessibilityManager counts as the service being disabled.
        if (manager == null) {
            return false;
        }
        final List<AccessibilityServiceInfo> accessibilityServices =
                manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        final List<ServiceInfo> serviceInfoList =
                accessibilityServices.stream()
                        .map(info -> info.getResolveInfo().serviceInfo)
                        .collect(Collectors.toList());

        final List<ServiceInfo> appServiceInfo =
                serviceInfoList.stream()
                        .filter(
                                serviceInfo -> TextUtils.equals(serviceInfo.packageName, context.getPackageName()))
                        .collect(Collectors.toList());

        // Matches the fully qualified class name, so renaming or moving the service class makes
        // this return false.
        return !appServiceInfo.isEmpty() && appServiceInfo.stream().anyMatch(serviceInfo ->
                TextUtils.equals(serviceInfo.name, "io.github.fensalio.talsanex.app.A11yService"));
    }

    /**
     * Checks if the user has granted usage stats access.
     *
     * @param context The context of the application.
     * @return true if permission is granted, false otherwise.
     */
    public static boolean hasUsageStatsAccess(final Context context) {
        final AppOpsManager manager = G.b_2.b(context, AppOpsManager.class);
        if (manager == null) {
            return false;
        }
        // unsafeCheckOpNoThrow requires API level 29 or later.
        int mode =
                manager.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // MODE_DEFAULT means the app op defers to the PACKAGE_USAGE_STATS permission.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return (context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS)
                    == PackageManager.PERMISSION_GRANTED);
        } else {
            // MODE_IGNORED, MODE_ERRORED and MODE_FOREGROUND all count as no access.
            return (mode == AppOpsManager.MODE_ALLOWED);
        }
    }

    /**
     * Checks whether the system leaves this app out of battery optimisation.
     *
     * @param context the current context.
     * @return true if it does; a missing PowerManager counts as no.
     */
    public static boolean isIgnoringBatteryOptimizations(final Context context) {
        final PowerManager pm = G.b_2.b(context, PowerManager.class);
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Checks whether this app may post notifications.
     *
     * @param context the current context.
     * @return true if its notifications are enabled.
     */
    public static boolean areNotificationsEnabled(final Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
