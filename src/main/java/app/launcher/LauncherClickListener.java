/*
 * Click handler for the check list: each instance gets a kind when it is built and sends its
 * clicks to a dialog, a system settings screen or an in-app screen. Every branch reaches through
 * the owning fragment, so the fragment must be attached when the click arrives. The foreground
 * service dialog links to two other listeners: confirming writes the preference flag, and closing
 * the dialog re-runs the permission check through DialogDismissListener.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;

import app.screenshot.ScreenshotListFragment;
import app.settings.SettingsFragment;
import app.support.DialogActionListener;

import io.github.fensalio.talsanex.R;

import kotlin.jvm.internal.Reflection;

public final class LauncherClickListener implements View.OnClickListener {

    /**
     * Selects the action: 0 hint dialog, 1 battery optimization request, 2 notification settings,
     * 3 usage access, 4 screenshot list, 5 foreground service dialog; any other value, such as the
     * 6 used by LauncherStateHandler, opens the settings screen.
     */
    public final int kind;
    public final CheckListFragment fragment;

    public LauncherClickListener(CheckListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Silences the lint check that flags a direct request to ignore battery optimizations.
     */
    @SuppressLint("BatteryLife")
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                showPermissionHint(v);
                break;

            case 1:
                requestIgnoreBatteryOptimizations(v);
                break;

            case 2:
                openNotificationSettings(v);
                break;

            case 3:
                openUsageAccessSettings(v);
                break;

            case 4:
                openScreenshotList(v);
                break;

            case 5:
                showForegroundServiceDialog(v);
                break;

            default:
                openSettings(v);
                break;
        }
    }

    private void showPermissionHint(View v) {
        Context context = fragment.V();
        o2.b_2 builder = new o2.b_2(context);
        // the dialog is configured through the builder's parameter object
        h.b_2 params = (h.b_2) builder.n;
        params.m = false;
        params.d = params.a.getText(R.string.permission_hint_1);
        params.f = context.getString(R.string.permission_hint_2);
        params.g = params.a.getText(R.string.permission_go_settings);
        // The two settings actions use DialogActionListener kinds 0 and 1 with the same Context;
        // the close action gets a null listener.
        params.h = new DialogActionListener(0, context);
        params.k = params.a.getText(R.string.permission_go_setting_2);
        params.l = new DialogActionListener(1, context);
        params.i = params.a.getText(R.string.action_close);
        params.j = null;
        builder.e().show();
    }

    private void requestIgnoreBatteryOptimizations(View v) {
        Context context = fragment.V();
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package URI limits the request to this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    private void openNotificationSettings(View v) {
        Context context = fragment.V();
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK lets the screen start even when the Context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openUsageAccessSettings(View v) {
        Context context = fragment.V();
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openScreenshotList(View v) {
        // The vibration tick is optional: if no Vibrator is returned, navigation still happens.
        Vibrator vibrator = G.b_2.b(fragment.V(), Vibrator.class);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_package_name", null);
        // Navigation takes a Kotlin class reference, so the Java class is wrapped through
        // Reflection.
        fragment.navigateTo(Reflection.getOrCreateKotlinClass(ScreenshotListFragment.class), bundle);
    }

    private void showForegroundServiceDialog(View v) {
        o2.b_2 builder = new o2.b_2(fragment.V());
        h.b_2 params = (h.b_2) builder.n;
        params.m = false;
        params.d = params.a.getText(R.string.foreground_service_summary);
        params.f = params.a.getText(R.string.foreground_service);
        params.g = params.a.getText(R.string.action_ok);
        // Only OK stores the choice; cancel has no listener, so the flag stays false and the item
        // keeps being offered.
        params.h = new ForegroundServiceConfirmListener();
        params.i = params.a.getText(R.string.action_cancel);
        params.j = null;
        Dialog dialog = builder.e();
        dialog.show();
        // Attached after show(); however the dialog closes, DialogDismissListener re-checks
        // permissions and may reload the list.
        dialog.setOnDismissListener(new DialogDismissListener(fragment));
    }

    private void openSettings(View v) {
        // Reached for kind 6 and any other unlisted kind; no arguments are passed.
        fragment.navigateTo(Reflection.getOrCreateKotlinClass(SettingsFragment.class), null);
    }

}
