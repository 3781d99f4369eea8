package app.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.ai.ApiKeyFragment;
import app.launcher.CheckListFragment;
import app.providerview.ProviderViewHolder;
import app.support.AppPreferences;
import W1.BiometricErrorStrings;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.app.MainActivity;
import io.github.fensalio.talsanex.app.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowActivity;

/** Issue 5: the settings screen, its sheets, links, toolbar menu and log export, from the start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Clear before the start, so the activity starts on the default settings.
        AppPreferences.preferences.edit().clear().commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    /** The preferences outlive a test's application; later tests start from the defaults. */
    @After
    public void stop() {
        // Tear the activity down and reset the night mode. AppCompatDelegate keeps that mode for
        // the whole process, so without the reset it would carry into the next test.
        controller.pause().stop().destroy();
        AppPreferences.preferences.edit().clear().commit();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The launcher's toolbar item opens the settings, as on the first page. */
    private AppSettingsFragment openSettings() {
        CheckListFragment launcher = (CheckListFragment) activity.currentFragment.getCurrentChild();
        assertTrue(launcher.getToolbar().getMenu().performIdentifierAction(R.id.menu_launcher_settings, 0));
        shadowOf(getMainLooper()).idle();
        return (AppSettingsFragment) activity.currentFragment.getCurrentChild();
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 s), idling the main looper each round so
     * results posted from other threads are delivered. Fails if the condition never holds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Scroll, then measure and lay out by hand, so the holder for the position is bound.
     * findViewHolderForAdapterPosition returns null for a position with no bound holder.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects all text of the view tree, depth first, one line per TextView.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Each call takes the next started activity off the queue, so calls must match the clicks one
     * for one and in order.
     */
    private static String openedUrl() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Reads the adapter's item, not the row view, so it changes as soon as the list data does.
     */
    private static String summary(AppSettingsFragment settings, int position) {
        return ((SettingsItem) settings.adapter.getItems().get(position)).summary;
    }

    @Test
    public void switchesRowsAndLinks() {
        AppSettingsFragment settings = openSettings();
        RecyclerView list = settings.binding.recycler;
        // SeparatorDecoration draws a line under the Gemini API key and the auto delete rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A 4000 px tall layout binds every row at once, so one draw covers every separator.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 4000);
        List<Integer> lines = new ArrayList<>();
        int separator = activity.getColor(R.color.separator);
        // Records the bottom edge of each rectangle drawn in the separator colour.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), 4000, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (paint.getColor() == separator) {
                    lines.add((int) bottom);
                }
                super.drawRect(left, top, right, bottom, paint);
            }
        });
        assertEquals(List.of(row(list, 3).getBottom(), row(list, 7).getBottom()), lines);

        // Row positions: 0 foreground service, 1 dark mode, 2 privacy mode, 3 API key, 4
        // grayscale, 5 image resolution, 6 text recognition, 7 auto delete, 8 to 10 links, 11 log
        // export. Reordering the settings list breaks these indices.
        row(list, 0).performClick();
        assertTrue(AppPreferences.preferences.getBoolean("key_foreground_service", false));
        row(list, 4).performClick();
        assertTrue(AppPreferences.preferences.getBoolean("key_grayscale_image", false));
        assertTrue(((ProviderViewHolder) list.findViewHolderForAdapterPosition(4)).switchView.isChecked());

        assertTrue(texts(row(list, 9)).contains("1.2.2"));
        row(list, 8).performClick();
        assertTrue(openedUrl().startsWith("https://"));
        row(list, 9).performClick();
        assertTrue(openedUrl().startsWith("https://play.google.com/"));
        row(list, 10).performClick();
        assertTrue(openedUrl().contains("privacy"));

        row(list, 3).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.currentFragment.getCurrentChild() instanceof ApiKeyFragment);
        // Go back to the settings. The list is fetched again from the current child, since the old
        // reference may belong to a replaced view.
        assertTrue(activity.currentFragment.popChildFromBackStack(true));
        list = ((AppSettingsFragment) activity.currentFragment.getCurrentChild()).binding.recycler;

        row(list, 1).performClick();
        assertTrue(AppPreferences.preferences.getBoolean("key_dark_mode_always", false));
        // Dark mode always sets the process-wide night mode, which stop() resets.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void sheetsStoreTheirChoiceAndTheListShowsIt() throws Exception {
        AppSettingsFragment settings = openSettings();
        RecyclerView list = settings.binding.recycler;

        row(list, 5).performClick();
        shadowOf(getMainLooper()).idle();
        ImageResolutionFragment resolution = (ImageResolutionFragment) settings.getChildFragmentManager().findFragmentByTag("ImageResolutionFragment");
        resolution.binding.highResLayout.performClick();
        // 480 is the default, and the high-resolution choice stores 720.
        assertEquals(720, AppPreferences.preferences.getInt("key_image_resolution", 480));
        assertTrue(resolution.binding.highResRadio.isChecked());
        // The summary changes only once the sheet's choice reaches the list, so it is polled.
        waitFor(() -> summary(settings, 5).equals(activity.getString(R.string.settings_image_resolution_720)));

        row(list, 6).performClick();
        shadowOf(getMainLooper()).idle();
        TextRecognitionFragment recognition = (TextRecognitionFragment) settings.getChildFragmentManager().findFragmentByTag("TextRecognitionFragment");
        recognition.binding.languageKorean.performClick();
        assertEquals("korean", AppPreferences.preferences.getString("key_text_recognition", null));
        assertTrue(recognition.binding.languageKoreanButton.isChecked());
        assertFalse(recognition.binding.languageLatinButton.isChecked() || recognition.binding.languageAutoButton.isChecked());
        waitFor(() -> summary(settings, 6).equals(n3.TextRecognitionLabels.getLabel("korean")));

        row(list, 7).performClick();
        shadowOf(getMainLooper()).idle();
        AutoDeleteFragment autoDelete = (AutoDeleteFragment) settings.getChildFragmentManager().findFragmentByTag("AutoDeleteFragment");
        // One month is the default choice.
        assertTrue(autoDelete.binding.oneMonthRadio.isChecked());
        autoDelete.binding.neverLayout.performClick();
        // Never is stored as Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, AppPreferences.preferences.getLong("key_auto_delete", 0));
        assertTrue(autoDelete.binding.neverRadio.isChecked() && !autoDelete.binding.oneMonthRadio.isChecked());
        waitFor(() -> summary(settings, 7).equals(activity.getString(R.string.settings_auto_delete_never)));
    }

    /** Privacy mode stays on only where a strong biometric or the device credential can unlock. */
    @Test
    public void privacyModeNeedsALockScreen() {
        AppSettingsFragment settings = openSettings();
        BiometricManager biometrics = activity.getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(biometrics)).setCanAuthenticate(false);
        // With no way to authenticate, turning privacy mode on is refused. The preference stays
        // off, the switch stays unchecked, a snackbar gives the reason and FLAG_SECURE stays
        // clear.
        row(settings.binding.recycler, 2).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(AppPreferences.preferences.getBoolean("key_privacy_mode", false));
        int code = biometrics.canAuthenticate(MainApplication.instance.authenticators);
        assertTrue(texts(settings.snackbar.getView()).contains(BiometricErrorStrings.getMessage(activity, code)));
        // Rebind the row so its switch reflects the refused change.
        row(settings.binding.recycler, 2);
        assertFalse(((ProviderViewHolder) settings.binding.recycler.findViewHolderForAdapterPosition(2)).switchView.isChecked());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        ((ShadowBiometricManager) Shadow.extract(biometrics)).setCanAuthenticate(true);
        // With authentication available, the same click turns privacy mode on and sets FLAG_SECURE
        // on the window.
        row(settings.binding.recycler, 2).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(AppPreferences.preferences.getBoolean("key_privacy_mode", false));
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** Restore defaults writes all five defaults; submit an issue opens the help list of links. */
    @Test
    public void toolbarMenuRestoresDefaultsAndOpensTheHelpList() throws Exception {
        // 604800000 ms is 7 days. Every value here differs from its default, so each reset shows.
        AppPreferences.preferences.edit().putBoolean("key_dark_mode_always", true).putBoolean("key_grayscale_image", true)
                .putBoolean("key_privacy_mode", true).putInt("key_image_resolution", 720)
                .putLong("key_auto_delete", 604800000L).commit();
        AppSettingsFragment settings = openSettings();
        assertTrue(settings.getToolbar().getMenu().performIdentifierAction(R.id.menu_settings_restore_defaults, 0));
        assertFalse(AppPreferences.preferences.getBoolean("key_dark_mode_always", true));
        assertFalse(AppPreferences.preferences.getBoolean("key_grayscale_image", true));
        assertFalse(AppPreferences.preferences.getBoolean("key_privacy_mode", true));
        assertEquals(480, AppPreferences.preferences.getInt("key_image_resolution", 0));
        // The default cut-off is 30 × 86,400,000 = 2,592,000,000 ms, one month.
        assertEquals(2592000000L, AppPreferences.preferences.getLong("key_auto_delete", 0));
        waitFor(() -> summary(settings, 7).equals(activity.getString(R.string.settings_auto_delete_one_month))
                && summary(settings, 5).equals(activity.getString(R.string.settings_image_resolution_480)));

        assertTrue(settings.getToolbar().getMenu().performIdentifierAction(R.id.menu_settings_submit_an_issue, 0));
        shadowOf(getMainLooper()).idle();
        SettingsFragment help = (SettingsFragment) activity.currentFragment.getCurrentChild();
        // The help list fills in later. It holds 13 links, and each opens an https address.
        waitFor(() -> help.adapter.getItemCount() == 13);
        for (int i = 0; i < 13; i++) {
            row(help.binding.recycler, i).performClick();
            assertTrue(openedUrl().startsWith("https://"));
        }
    }

    /**
     * The document that the export picker hands back: it names itself like a real document, and
     * each opening appends to its file (a ParcelFileDescriptor can't be closed on this JVM).
     */
    public static final class DocumentProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself. The test sets the file before
         * registering it.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            // The display name is what the finished message names.
            cursor.addRow(new Object[] {file.getName()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "text/plain";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Export logs: the picker's document gets the last three log files, then the message names it. */
    @Test
    public void exportWritesTheLastThreeLogFiles() throws Exception {
        // The same log folder the app uses: the external cache when there is one, otherwise the
        // internal cache.
        File cache = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File logs = new File(cache, "tinylog");
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 4; i++) {
            // Names and modification times both rise with i, so by either order the last three are
            // logs 2, 3 and 4.
            File log = new File(logs, "log_2026010" + i + "_0.txt");
            Files.writeString(log.toPath(), "line of log " + i + "\n");
            log.setLastModified(now + i * 3600_000L);
        }
        DocumentProvider.file = new File(activity.getFilesDir(), "talsanex-logs.txt");
        // Start empty, since every opening appends.
        Files.writeString(DocumentProvider.file.toPath(), "");
        Robolectric.setupContentProvider(DocumentProvider.class, "app.settings.documents");
        Uri document = Uri.parse("content://app.settings.documents/export");
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(document, () -> {
            try {
                return new FileOutputStream(DocumentProvider.file, true);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });

        AppSettingsFragment settings = openSettings();
        row(settings.binding.recycler, 11).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertTrue(picker.intent.getStringExtra(Intent.EXTRA_TITLE).startsWith(activity.getString(R.string.settings_export_file_prefix) + "-"));
        // Returns the document as the picker's result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(document));

        // The snackbar appears only after the export is written.
        waitFor(() -> settings.snackbar != null);
        assertEquals("line of log 2\nline of log 3\nline of log 4\n",
                new String(Files.readAllBytes(DocumentProvider.file.toPath()), StandardCharsets.UTF_8));
        assertTrue(texts(settings.snackbar.getView()).contains(activity.getString(R.string.settings_db_dump_finished_v2, "talsanex-logs.txt")));
    }
}
