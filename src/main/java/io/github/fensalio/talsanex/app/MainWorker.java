/*
 * Runs once a day under WorkManager to delete screenshots older than a retention window, held in
 * milliseconds under "key_auto_delete". It computes a cutoff time and loads every row of
 * "screenshots" older than that cutoff. For each row it deletes the screenshot rows and extra-info
 * rows with the same filename, then the image file. Every path returns success, so a failed run is
 * not retried early; the next daily run tries again.
 */
package io.github.fensalio.talsanex.app;

import app.core.DatabaseHolder;
import app.support.AppLog;
import app.util.AppPreferences;
import app.util.ScreenshotStorage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tencent.wcdb.orm.Field;
import com.tencent.wcdb.winq.Expression;
import com.tencent.wcdb.winq.Order;
import com.tencent.wcdb.winq.OrderingTerm;

import io.github.fensalio.talsanex.database.entity.DBScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.DBScreenshotExtraInfoEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotEntity;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

public final class MainWorker extends Worker {

    public MainWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Schedules the auto-delete run once a day. The work is unique under its name and an existing
     * schedule is kept, so calling this on every start schedules it only once.
     */
    public static void enqueue(@NonNull Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MainWorker.class, 1, TimeUnit.DAYS).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("MainWorker", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        AppLog.info("MainWorker", "doWork", null);
        // The default 2592000000 ms is 30 days. With a current time of 1,700,000,000,000 the
        // cutoff is 1,697,408,000,000, and rows stamped before it are removed.
        final long auto = AppPreferences.INSTANCE.getPreferences().getLong("key_auto_delete", 2592000000L);
        final long timestamp = System.currentTimeMillis() - auto;
        // A retention value at least as large as the current epoch time makes the cutoff zero or
        // negative, so nothing is deleted.
        if (timestamp <= 0) {
            return Result.success();
        }

        final List<ScreenshotEntity> before;
        try {
            final Field<ScreenshotEntity> field = DBScreenshotEntity.timestamp;
            final Expression condition = field.lt(timestamp);
            // Rows are handled newest first among the expired ones.
            final OrderingTerm order = field.order(Order.Desc);
            before = DatabaseHolder.INSTANCE.getDatabase().getAllObjects(
                    DBScreenshotEntity.allFields(), "screenshots", condition, order);
            AppLog.info("MainWorker", "getEntityListBefore, timestamp=" + timestamp + ", size=" + before.size(), null);
        } catch (Throwable t) {
            AppLog.error("MainWorker", "getEntityListBefore", t);
            return Result.success();
        }

        for (var it : before) {
            try {
                // Matching by filename removes every screenshot row with that name, not only the
                // one loaded.
                final Expression screenshotCondition = DBScreenshotEntity.filename.eq(it.getFilename());
                DatabaseHolder.INSTANCE.getDatabase().deleteObjects("screenshots", screenshotCondition);

                var filename = it.getFilename();
                final Expression extraInfoCondition = DBScreenshotExtraInfoEntity.filename.eq(filename);
                DatabaseHolder.INSTANCE.getDatabase().deleteObjects("screenshot_extra_info", extraInfoCondition);

                File bitmap = ScreenshotStorage.fileFor(it.getFilename());
                // deleteQuietly does not throw when the file is missing. The file is removed only
                // after both row deletions succeed.
                FileUtils.deleteQuietly(bitmap);
            } catch (Throwable t) {
                AppLog.error("MainWorker", "delete failed, filename=" + it.getFilename(), t);
            }
        }
        return Result.success();
    }
}
