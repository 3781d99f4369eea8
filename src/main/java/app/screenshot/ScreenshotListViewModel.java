package app.screenshot;

import V4.B_2;
import V4.I_2;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import app.event.EventLiveData;
import app.fragment.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the fetch results; events is shared by the list fragment and a pager that was opened from
 * the list.
 */
public final class ScreenshotListViewModel extends BaseViewModel {
    public final EventLiveData events;

    public ScreenshotListViewModel(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        super(application);
        this.events = new EventLiveData();
    }

    public final void fetchScreenshots(String packageName) {
        // Runs in the view-model scope, so a fetch still in flight is cancelled when the view
        // model is cleared.
        B_2.o(ViewModelKt.getViewModelScope(this), I_2.c, new FetchScreenshotsCoroutine(packageName, this, null), 2);
    }
}
