package B3;

import android.app.Application;

/** app.fragment.BaseViewModel under the name that SettingsViewModel extends. */
public abstract class BaseViewModel extends app.fragment.BaseViewModel {
    /**
     * The application goes unchanged to app.fragment.BaseViewModel.
     */
    public BaseViewModel(Application application) {
        super(application);
    }
}
