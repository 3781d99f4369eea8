package app.event;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * The LiveData that carries one kind of event from the view models and the background jobs to the
 * screens. Events come from any thread; they reach the observers on the main thread.
 */
public class EventLiveData extends MutableLiveData<Object> {

    /**
     * On the main thread the value is set at once unless async is asked for; from other threads it
     * is posted to the main thread.
     */
    public final void post(Object value, boolean async) {
        if (!async && Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
