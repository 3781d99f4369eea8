package app.screenshot;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import app.core.DatabaseHolder;
import app.support.ScreenshotUtil;

import io.github.fensalio.talsanex.app.MainActivity;
import io.github.fensalio.talsanex.database.entity.DBScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.DBScreenshotExtraInfoEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotExtraInfoEntity;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * What the screenshot tests share: the app started as its launcher does, screenshots stored as
 * the capture service stores them (a file under files/screenshots/ and a row with its text), and
 * the list opened as the launcher opens it.
 */
final class ScreenshotScreens {
    /** Screenshots are stamped from now on: the daily worker deletes those past the retention. */
    static final long NOW = System.currentTimeMillis();
    final MainActivity activity;

    ScreenshotScreens() {
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Database work runs on Dispatchers.IO: polls, running the main looper in between. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void store(String packageName, String filename, long timestamp, String text, String pageUrl) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(36, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(ScreenshotUtil.getScreenshotFile(filename))) {
            bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out);
        }
        storeRow(packageName, filename, timestamp, text);
        if (pageUrl != null) {
            ScreenshotExtraInfoEntity extra = new ScreenshotExtraInfoEntity();
            extra.setFilename(filename);
            extra.setPackageName(packageName);
            extra.setPageUrl(pageUrl);
            DatabaseHolder.INSTANCE.insertOrReplaceObject(extra, DBScreenshotExtraInfoEntity.allFields(), "screenshot_extra_info");
        }
    }

    static void storeRow(String packageName, String filename, long timestamp, String text) {
        ScreenshotEntity entity = new ScreenshotEntity();
        entity.setFilename(filename);
        entity.setPackageName(packageName);
        entity.setTextRecognition("latin");
        entity.setText(text);
        entity.setTimestamp(timestamp);
        DatabaseHolder.INSTANCE.insertOrReplaceObject(entity, DBScreenshotEntity.allFields(), "screenshots");
    }

    /** Pushes the list, of one app or (packageName null) of all, as the launcher's rows do. */
    ScreenshotListFragment openList(String packageName) {
        Bundle bundle = new Bundle();
        if (packageName != null) {
            bundle.putString("extra_package_name", packageName);
        }
        activity.currentFragment.pushChildToBackStack(bundle, ScreenshotListFragment.class.getName());
        idle();
        return (ScreenshotListFragment) activity.currentFragment.getCurrentChild();
    }
}
