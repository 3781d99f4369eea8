package app.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.view.View;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.core.DatabaseHolder;
import app.support.AppPreferences;
import app.support.ScreenshotUtil;
import W1.BiometricErrorStrings;

import com.tencent.wcdb.winq.Expression;

import io.github.fensalio.talsanex.app.MainActivity;
import io.github.fensalio.talsanex.app.MainWorker;
import io.github.fensalio.talsanex.database.entity.DBScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.DBScreenshotExtraInfoEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotExtraInfoEntity;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the privacy lock of MainActivity and the auto-delete worker that the start schedules. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyLockAndAutoDeleteTest {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY = 86400000L;

    /** The preferences outlive a test's application: each test starts and ends on the defaults. */
    @Before
    @After
    public void clearPreferences() {
        // commit, not apply, so the clear is written before the next activity reads the
        // preferences.
        AppPreferences.preferences.edit().clear().commit();
    }

    private MainActivity startLocked() {
        Context context = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // The lock applies only where the device can authenticate and privacy mode is on. Both are
        // set before the activity is built, because the start reads them.
        AppPreferences.preferences.edit().putBoolean("key_privacy_mode", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        MainActivity activity = controller.get();
        // The content stays hidden until the prompt succeeds.
        assertEquals(View.INVISIBLE, activity.binding.getRoot().getVisibility());
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        return activity;
    }

    @Test
    public void privacyPromptSuccessShowsTheScreen() {
        MainActivity activity = startLocked();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.getRoot().getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyPromptErrorFinishesWithItsMessage() {
        MainActivity activity = startLocked();
        // The toast shows the app's message for the error code, not the text the prompt passed
        // along.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "locked");
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(View.INVISIBLE, activity.binding.getRoot().getVisibility());
        assertEquals(BiometricErrorStrings.getMessage(activity, BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT), ShadowToast.getTextOfLatestToast());
    }

    private static File screenshot(String name, long age) throws Exception {
        ScreenshotEntity entity = new ScreenshotEntity();
        entity.setFilename(name);
        entity.setPackageName("com.example.reader");
        entity.setText("text of " + name);
        entity.setTimestamp(System.currentTimeMillis() - age);
        DatabaseHolder.INSTANCE.insertOrReplaceObject(entity, DBScreenshotEntity.allFields(), "screenshots");
        ScreenshotExtraInfoEntity extra = new ScreenshotExtraInfoEntity();
        extra.setFilename(name);
        extra.setPackageName("com.example.reader");
        extra.setPageUrl("https://example.org/" + name);
        DatabaseHolder.INSTANCE.insertOrReplaceObject(extra, DBScreenshotExtraInfoEntity.allFields(), "screenshot_extra_info");
        File file = ScreenshotUtil.getScreenshotFile(name);
        // createNewFile returns false for an existing file, so a leftover from an earlier test
        // fails here.
        assertTrue(file.createNewFile());
        return file;
    }

    private static boolean stored(String name) {
        Expression screenshot = DBScreenshotEntity.filename.eq(name);
        Expression extra = DBScreenshotExtraInfoEntity.filename.eq(name);
        boolean row = DatabaseHolder.INSTANCE.getFirstObject(DBScreenshotEntity.allFields(), "screenshots", screenshot) != null;
        // A screenshot's row and its extra-info row are kept or deleted together. A mismatch fails
        // the check.
        assertEquals(row, DatabaseHolder.INSTANCE.getFirstObject(DBScreenshotExtraInfoEntity.allFields(), "screenshot_extra_info", extra) != null);
        return row;
    }

    private static ListenableWorker.Result runWorker() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run executes the worker's tasks inline, and doWork is called directly, so the
        // run finishes before the asserts.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new MainWorker(context, parameters).doWork();
    }

    /** The start schedules the worker once; a run deletes the rows and files past 30 days only. */
    @Test
    public void autoDeleteRemovesOnlyTheOldScreenshots() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Enqueued as unique work named "MainWorker". There is one entry, and it has not finished.
        MainWorker.enqueue(context);
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("MainWorker").get();
        assertEquals(1, work.size());
        assertFalse(work.get(0).getState().isFinished());

        // With the preferences cleared, the cut-off is 30 days: a screenshot 31 days old goes and
        // one 29 days old stays.
        File old = screenshot("old.webp", 31 * DAY);
        File recent = screenshot("recent.webp", 29 * DAY);
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertFalse(stored("old.webp") || old.exists());
        assertTrue(stored("recent.webp") && recent.exists());
    }

    /** The cut-off follows key_auto_delete; "never" keeps every screenshot. */
    @Test
    public void retentionCutOffFollowsTheSetting() throws Exception {
        File week = screenshot("eight-days.webp", 8 * DAY);
        // Long.MAX_VALUE is the stored value for never.
        AppPreferences.preferences.edit().putLong("key_auto_delete", Long.MAX_VALUE).commit();
        runWorker();
        assertTrue(stored("eight-days.webp") && week.exists());
        // A 7-day cut-off removes the 8-day-old screenshot.
        AppPreferences.preferences.edit().putLong("key_auto_delete", 7 * DAY).commit();
        runWorker();
        assertFalse(stored("eight-days.webp") || week.exists());
    }
}
