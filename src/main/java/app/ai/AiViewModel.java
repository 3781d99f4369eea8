package app.ai;

import android.app.Application;

import app.fragment.BaseViewModel;

import app.event.EventLiveData;

/**
 * ViewModel of the API key screen; holds the events that screen observes.
 */
public final class AiViewModel extends BaseViewModel {

    /**
     * Created once per view model, so observers survive configuration changes.
     */
    public final EventLiveData events;

    public AiViewModel(Application application) {
        super(application);
        events = new EventLiveData();
    }
}
