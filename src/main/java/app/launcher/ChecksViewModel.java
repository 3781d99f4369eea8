package app.launcher;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import app.core.AppInfoUtils;
import app.core.DatabaseHolder;
import app.event.EventLiveData;
import app.letter.LetterHeaderItem;
import app.support.AppLog;
import app.talsanex.core.SetupStatus;

import com.tencent.wcdb.winq.Order;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.database.entity.DBScreenshotEntity;
import io.github.fensalio.talsanex.database.entity.ScreenshotEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Reads the launcher rows for CheckListFragment and posts them on events. */
public final class ChecksViewModel extends AndroidViewModel {
    public final EventLiveData events = new EventLiveData();

    public ChecksViewModel(Application application) {
        super(application);
    }

    /** Reads the rows on the IO dispatcher; the result arrives as a FetchFinishedEvent. */
    public final void loadChecks() {
        AppLog.info("LauncherViewModel", "loadChecks", null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new LoadChecksJob(this, null));
    }

    /**
     * One row per app that has screenshots, sorted by label, each with its screenshot count. While
     * the setup checks fail the list is empty: the page then shows what is left to set up.
     */
    public final List<Object> readRows() {
        Context context = getApplication();
        ArrayList<Object> rows = new ArrayList<>();
        if (!SetupStatus.isAppReady(context)) {
            return rows;
        }
        List<ScreenshotEntity> screenshots = DatabaseHolder.INSTANCE.getAllObjects(DBScreenshotEntity.allFields(),
                "screenshots", null, DBScreenshotEntity.timestamp.order(Order.Desc));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (ScreenshotEntity screenshot : screenshots) {
            counts.merge(screenshot.getPackageName(), 1, Integer::sum);
        }
        ArrayList<LetterHeaderItem> apps = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            String packageName = entry.getKey();
            // An app that is no longer installed keeps its rows under its package name.
            Drawable icon = AppInfoUtils.getAppIcon(context, packageName);
            if (icon == null) {
                icon = context.getPackageManager().getDefaultActivityIcon();
            }
            String label = AppInfoUtils.getAppLabel(context, packageName);
            if (label == null) {
                label = packageName;
            }
            String description = context.getResources().getQuantityString(
                    R.plurals.launcher_screenshot_count, entry.getValue(), entry.getValue());
            apps.add(new LetterHeaderItem(packageName, icon, label, description));
        }
        apps.sort((a, b) -> a.label.compareToIgnoreCase(b.label));
        rows.addAll(apps);
        return rows;
    }
}
