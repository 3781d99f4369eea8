package app.ai;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.event.EventLiveData;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * View model of the keyboard-extension list and editor, scoped to the activity so both screens
 * share it. The database work runs on the IO dispatcher; its results come back as events.
 */
public final class KeyboardExtensionsViewModel extends AndroidViewModel {
    /**
     * Single fetches and full-list fetches report through separate events.
     */
    public final EventLiveData fetchEvents = new EventLiveData();
    public final EventLiveData fetchAllEvents = new EventLiveData();
    /** One database job at a time, so a save is done before the list that follows it is read. */
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO().limitedParallelism(1);

    public KeyboardExtensionsViewModel(Application application) {
        super(application);
    }
}
