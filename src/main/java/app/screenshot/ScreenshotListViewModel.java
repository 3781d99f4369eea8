/*
 * Starts screenshot fetches and holds the EventLiveData where their results are posted. Fragments
 * that observe events receive each result as a FetchFinishedEvent.
 */
package app.screenshot;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;

import app.event.EventLiveData;
import app.fragment.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotListViewModel extends BaseViewModel {
    public final EventLiveData events;

    public ScreenshotListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.events = new EventLiveData();
    }

    public final void fetchScreenshots(String packageName) {
        // Each call launches a new coroutine on the IO dispatcher in the view model scope, which
        // is cancelled when the view model is cleared. Calls are not merged, so repeated calls can
        // run several fetches that post in the order they finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchScreenshotsCoroutine(packageName, this, null));
    }
}
