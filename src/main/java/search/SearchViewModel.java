package search;

import android.app.Application;

import app.event.EventChannel;
import app.fragment.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the event channels that search sends start and finish events through.
 */
public final class SearchViewModel extends BaseViewModel {
    public final EventChannel startEvents = new EventChannel();
    public final EventChannel finishEvents = new EventChannel();

    public SearchViewModel(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The application is checked for null before it is passed to the superclass.
        super(application);
    }
}
