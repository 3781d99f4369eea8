package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DatabaseHolder;
import app.fragment.ParentFragment;
import app.letter.LetterHeaderItem;
import app.screenshot.ScreenshotListFragment;
import app.settings.SettingsFragment;
import app.settings.AppSettingsFragment;
import app.settings.SettingsItem;
import app.support.AppPreferences;
import app.talsanex.core.SetupStatus;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.app.A11yService;
import io.github.fensalio.talsanex.app.MainActivity;
import io.github.fensalio.talsanex.database.entity.DBScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Page 0 of the main screen: the setup checks, the list of apps and the toolbar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckListFragmentTest {
    private static final String NEED_CHECK = "Setup is not finished";
    private static final String FOREGROUND = "Foreground service";
    private static final String ACCESSIBILITY = "Accessibility service is off";
    private static final String BATTERY = "Battery optimisation is on";
    private static final String NOTIFICATIONS = "Notifications are off";
    private static final String USAGE = "Usage access is off";

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // The preferences outlive a test's application.
        AppPreferences.preferences.edit().clear().commit();
    }

    @Test
    public void failingChecksShowRowsThatOpenTheirScreens() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity activity = start();
        CheckListFragment page = page(activity);
        waitUntil(() -> titles(page).contains(NEED_CHECK));
        assertEquals(List.of(NEED_CHECK, FOREGROUND, ACCESSIBILITY, BATTERY, NOTIFICATIONS, USAGE), titles(page));

        row(page, ACCESSIBILITY).performClick();
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals(context.getString(R.string.permission_hint_2), ((TextView) hint.findViewById(android.R.id.message)).getText().toString());
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        row(page, BATTERY).performClick();
        Intent battery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:" + context.getPackageName(), battery.getDataString());

        row(page, NOTIFICATIONS).performClick();
        Intent notifications = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(context.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        row(page, USAGE).performClick();
        Intent usage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.getAction());
        assertEquals("package:" + context.getPackageName(), usage.getDataString());

        // The fast scroller asks for a letter at every position of the list.
        for (int position = 0; position < page.recyclerView.getAdapter().getItemCount(); position++) {
            assertEquals("", page.popupText(page.recyclerView, position).toString());
        }

        row(page, NEED_CHECK).performClick();
        assertTrue(activity.fragmentAt(0).getCurrentChild() instanceof SettingsFragment);
    }

    @Test
    public void passingChecksListTheAppsAndATapOpensTheirScreenshots() {
        install("org.example.notes", "Alpha Notes");
        install("com.example.chat", "Beta Chat");
        // Recent ones: the auto delete removes those older than 30 days.
        long now = System.currentTimeMillis();
        screenshot("com.example.chat", "chat-1.png", now - 3000L);
        screenshot("org.example.notes", "notes-1.png", now - 2000L);
        screenshot("com.example.chat", "chat-2.png", now - 1000L);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        CheckListFragment page = page(activity);
        // Until the checks pass, the apps are not listed.
        waitUntil(() -> titles(page).contains(ACCESSIBILITY));
        assertFalse(titles(page).contains("Beta Chat"));

        // Back from the system screens, the page reads the checks and the apps again.
        passChecks();
        controller.pause().resume();
        waitUntil(() -> titles(page).contains("Beta Chat"));
        // Sorted by label, then the blank footer row.
        assertEquals(List.of("Alpha Notes", "Beta Chat", ""), titles(page));
        assertEquals("2 screenshots", ((LetterHeaderItem) page.adapter.getItems().get(1)).description);
        assertEquals("B", page.popupText(page.recyclerView, 1).toString());

        row(page, "Beta Chat").performClick();
        ParentFragment parent = activity.fragmentAt(0);
        Fragment top = parent.getCurrentChild();
        assertTrue(String.valueOf(top), top instanceof ScreenshotListFragment);
        assertEquals("com.example.chat", top.requireArguments().getString("extra_package_name"));
        assertEquals(2, parent.getBackStack().size());
    }

    @Test
    public void foregroundServiceRowStaysUntilItsDialogIsConfirmed() {
        MainActivity activity = start();
        CheckListFragment page = page(activity);
        waitUntil(() -> titles(page).contains(FOREGROUND));

        row(page, FOREGROUND).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(AppPreferences.preferences.getBoolean("key_foreground_service", false));
        assertTrue(titles(page).contains(FOREGROUND));

        row(page, FOREGROUND).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(AppPreferences.preferences.getBoolean("key_foreground_service", false));
        waitUntil(() -> !titles(page).contains(FOREGROUND));
        assertTrue(titles(page).contains(NEED_CHECK));
    }

    /** The premium item's title is checked with the purchase, in app.service.BillingTest. */
    @Test
    public void toolbarOpensAllScreenshotsAndSettings() {
        MainActivity activity = start();
        CheckListFragment page = page(activity);
        ParentFragment parent = activity.fragmentAt(0);
        assertTrue(page.getToolbar().getMenu().performIdentifierAction(R.id.menu_launcher_settings, 0));
        assertTrue(parent.getCurrentChild() instanceof AppSettingsFragment);
        parent.popChildFromBackStack(true);

        assertTrue(page.getToolbar().getMenu().performIdentifierAction(R.id.menu_launcher_all_screenshots, 0));
        Fragment list = parent.getCurrentChild();
        assertTrue(String.valueOf(list), list instanceof ScreenshotListFragment);
        assertTrue(list.requireArguments().containsKey("extra_package_name"));
        assertNull(list.requireArguments().getString("extra_package_name"));
    }

    @Test
    public void setupChecksPassOnlyTogether() {
        passChecks();
        assertTrue(SetupStatus.isAppReady(context));
        setUsageAccess(AppOpsManager.MODE_ERRORED);
        assertFalse(SetupStatus.hasUsageStatsAccess(context));
        assertFalse(SetupStatus.isAppReady(context));
        // The default mode defers to the PACKAGE_USAGE_STATS permission.
        setUsageAccess(AppOpsManager.MODE_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        assertFalse(SetupStatus.hasUsageStatsAccess(context));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        assertTrue(SetupStatus.hasUsageStatsAccess(context));
        assertTrue(SetupStatus.isAppReady(context));

        shadowOf(context.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(context.getPackageName(), false);
        assertFalse(SetupStatus.isAppReady(context));
        passChecks();
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertFalse(SetupStatus.isAppReady(context));
        passChecks();
        // Only this app's own service counts.
        AccessibilityServiceInfo other = new AccessibilityServiceInfo();
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = context.getPackageName();
        resolveInfo.serviceInfo.name = "io.github.fensalio.talsanex.app.OtherService";
        other.setResolveInfo(resolveInfo);
        shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(List.of(other));
        assertFalse(SetupStatus.isAccessibilityServiceEnabled(context));
        assertFalse(SetupStatus.isAppReady(context));
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static CheckListFragment page(MainActivity activity) {
        return (CheckListFragment) activity.fragmentAt(0).getCurrentChild();
    }

    /** The loads run on the IO dispatcher's threads and post back to the main looper. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The titles of the page's rows in order; "" for a row without one. */
    private static List<String> titles(CheckListFragment page) {
        List<Object> items = new ArrayList<>(page.adapter.getItems());
        items.addAll(page.checksAdapter.getItems());
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            String title = item instanceof LetterHeaderItem ? ((LetterHeaderItem) item).label : ((SettingsItem) item).label;
            titles.add(title == null ? "" : title);
        }
        return titles;
    }

    /** The row on screen that shows the text. */
    private static View row(CheckListFragment page, String text) {
        RecyclerView list = page.recyclerView;
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setUsageAccess(int mode) {
        shadowOf(context.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
    }

    /** What the four setup checks read, set so that they pass. */
    void passChecks() {
        AccessibilityServiceInfo service = new AccessibilityServiceInfo();
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = context.getPackageName();
        resolveInfo.serviceInfo.name = A11yService.class.getName();
        service.setResolveInfo(resolveInfo);
        shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(List.of(service));
        shadowOf(context.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(context.getPackageName(), true);
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
    }

    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static void screenshot(String packageName, String filename, long timestamp) {
        ScreenshotEntity entity = new ScreenshotEntity();
        entity.setPackageName(packageName);
        entity.setFilename(filename);
        entity.setTimestamp(timestamp);
        entity.setText("text of " + filename);
        DatabaseHolder.INSTANCE.insertOrReplaceObject(entity, DBScreenshotEntity.allFields(), "screenshots");
    }
}
