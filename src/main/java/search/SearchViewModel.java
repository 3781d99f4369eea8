package search;

import android.app.Application;

import app.fragment.BaseViewModel;

import app.event.EventLiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the event channels that search sends start and finish events through.
 */
public final class SearchViewModel extends BaseViewModel {
    public final EventLiveData startEvents = new EventLiveData();
    public final EventLiveData finishEvents = new EventLiveData();

    public SearchViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The application is checked for null after it is passed to the superclass.
    }
}
