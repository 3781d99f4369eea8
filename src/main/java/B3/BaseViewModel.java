package B3;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

/** A view model that may use the application context. */
public abstract class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(Application application) {
        super(application);
    }

    public final Context getContext() {
        return getApplication();
    }
}
