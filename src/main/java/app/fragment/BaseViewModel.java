package app.fragment;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

/** Base of the app's view models: an AndroidViewModel that hands out the application context. */
public abstract class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(Application application) {
        super(application);
    }

    public final Context appContext() {
        return getApplication();
    }

    public final Context getContext() {
        return getApplication();
    }
}
