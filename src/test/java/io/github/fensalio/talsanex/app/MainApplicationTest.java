package io.github.fensalio.talsanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.support.AppLog;

import java.io.File;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.TreeSet;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What MainApplication.onCreate sets up: the log, crash capture, the database, activity counting. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void onCreateSetsUpTheLogCrashCaptureAndDatabase() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertEquals(new File(app.getExternalCacheDir(), "tinylog").getAbsolutePath(), System.getProperty("saveDir"));
        assertTrue(new File(System.getProperty("saveDir")).isDirectory());
        // tinylog reads saveDir once per process: the first application of this JVM named the file.
        String message = "log check " + UUID.randomUUID();
        AppLog.info("MainApplicationTest", message, null);
        assertTrue(message + " not in a tinylog log file", loggedInSomeSaveDir(message));

        assertEquals("xcrash.JavaCrashHandler", Thread.getDefaultUncaughtExceptionHandler().getClass().getName());

        TreeSet<String> tables = new TreeSet<>();
        String screenshotsSql = null;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getFilesDir() + "/wcdb/talsanex.db", null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT name, sql FROM sqlite_master WHERE type = 'table'", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
                if (cursor.getString(0).equals("screenshots")) {
                    screenshotsSql = cursor.getString(1);
                }
            }
        }
        assertTrue(tables.toString(), tables.containsAll(java.util.List.of("billing", "checks", "keyboard_extensions", "screenshot_extra_info", "screenshots")));
        assertTrue(screenshotsSql, screenshotsSql.toUpperCase().contains("VIRTUAL TABLE"));
    }

    @Test
    public void countsTheLiveActivities() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertEquals(0, app.activityCount);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, app.activityCount);
        first.pause().stop().destroy();
        second.pause().stop().destroy();
        assertEquals(0, app.activityCount);
        // A destroy without its create does not go below zero.
        app.onActivityDestroyed(first.get());
        assertEquals(0, app.activityCount);
    }

    private static boolean loggedInSomeSaveDir(String message) throws Exception {
        Path tmp = Paths.get(System.getProperty("java.io.tmpdir"));
        try (DirectoryStream<Path> runs = Files.newDirectoryStream(tmp, "robolectric-*")) {
            for (Path run : runs) {
                File[] logs = run.resolve("external-cache/io.github.fensalio.talsanex-cache/tinylog").toFile()
                        .listFiles((dir, name) -> name.startsWith("log_") && name.endsWith(".txt"));
                for (File log : logs == null ? new File[0] : logs) {
                    if (Files.readString(log.toPath()).contains(message)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
