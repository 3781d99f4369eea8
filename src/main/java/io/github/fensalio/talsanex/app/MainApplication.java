/*
 * Sets up the process at launch in a fixed order: a log directory, crash capture, the WCDB
 * database and its tables, activity lifecycle counting, the billing manager, and a daily
 * background worker. The static instance is assigned last, after all of that has finished.
 * activityCount, kept by the lifecycle callbacks, and authenticators are read by MainActivity when
 * it decides whether and how to show the biometric prompt.
 */
package io.github.fensalio.talsanex.app;

import app.core.DatabaseHolder;
import app.service.BillingManager;
import app.startup.AppInitializer;
import app.support.AppLog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.work.Configuration;

import com.tencent.wcdb.core.Database;

import io.github.fensalio.talsanex.database.entity.DBBillingEntity;
import io.github.fensalio.talsanex.database.entity.DBCheckEntity;
import io.github.fensalio.talsanex.database.entity.DBKeyboardExtensionEntity;
import io.github.fensalio.talsanex.database.entity.DBScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.DBScreenshotExtraInfoEntity;

import java.io.File;

import xcrash.XCrash;

public final class MainApplication extends Application
        implements Application.ActivityLifecycleCallbacks, AppInitializer {

    public static MainApplication instance;

    public int activityCount;
    public final int authenticators;
    /**
     * Created once in onCreate and shared statically with the rest of the process.
     */
    public static BillingManager serviceLocator;

    public MainApplication() {
        // Allows strong biometrics or the device PIN, pattern or password. MainActivity passes
        // these flags to its prompt.
        authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG |
                BiometricManager.Authenticators.DEVICE_CREDENTIAL;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Pre-increment, so the logged count already includes this activity. The first activity
        // logs 1.
        int count = ++activityCount;
        AppLog.info("MainApplication", "onActivityCreated, activity=" + activity + ", count=" + count, null);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The count is clamped at 0 so an unmatched destroy cannot drive it negative: 0 becomes -1
        // and is then stored as 0.
        int count = activityCount - 1;
        if (count <= 0) {
            count = 0;
        }
        activityCount = count;
        AppLog.info("MainApplication", "onActivityDestroyed, activity=" + activity + ", count=" + count, null);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // getExternalCacheDir returns null when shared storage is unavailable, in which case the
        // internal cache directory is used.
        final File externalCacheDir = this.getExternalCacheDir();
        final var saveDir = new File(
                ((externalCacheDir == null) ? this.getCacheDir() : externalCacheDir) + "/tinylog/");
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // Publishes the directory's absolute path as the system property "saveDir" once it has
        // been created.
        System.setProperty("saveDir", saveDir.getAbsolutePath());

        // Crash capture parameters
        XCrash.InitParameters params = new XCrash.InitParameters();
        params.setPlaceholderCountMax(1);
        // Crash logs go under the internal files directory and are written through AppLog.
        params.setLogDir(this.getFilesDir() + "/xcrash/");
        params.setLogger(new AppLog());
        XCrash.init(this, params);

        // The database file sits under the internal files directory. These table calls run on
        // every start, so after the first launch they run against an existing file.
        DatabaseHolder.INSTANCE.setDatabase(new Database(this.getFilesDir() + "/wcdb/talsanex.db"));
        DatabaseHolder.INSTANCE.getDatabase().createTable("billing", DBBillingEntity.INSTANCE);
        DatabaseHolder.INSTANCE.getDatabase().createTable("checks", DBCheckEntity.INSTANCE);
        DatabaseHolder.INSTANCE.getDatabase().createTable("keyboard_extensions", DBKeyboardExtensionEntity.INSTANCE);
        DatabaseHolder.INSTANCE.getDatabase().createTable("screenshot_extra_info", DBScreenshotExtraInfoEntity.INSTANCE);
        // The tokenizer is registered before the virtual table is created, so the table can refer
        // to it. MainWorker queries and deletes rows in "screenshots" and "screenshot_extra_info".
        DatabaseHolder.INSTANCE.getDatabase().addTokenizer("wcdb_verbatim");
        DatabaseHolder.INSTANCE.getDatabase().createVirtualTable("screenshots", DBScreenshotEntity.INSTANCE);
        // Registered during Application.onCreate, before any activity is created, so every
        // activity creation is counted.
        this.registerActivityLifecycleCallbacks(this);
        AppLog.info("MainApplication", "onCreate", null);

        serviceLocator = new BillingManager(this);
        // Safe to call on every launch, because enqueue keeps an existing schedule under the same
        // unique name.
        MainWorker.enqueue(this);
        instance = this;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
