package B3;

/** BaseFragment under the name that the settings screen uses; showMessage is showSnackbar. */
public abstract class BaseFragment extends app.fragment.BaseFragment {
    /**
     * Static, so any app BaseFragment can be passed; the message goes to showSnackbar unchanged.
     */
    public static void showMessage(app.fragment.BaseFragment fragment, String message) {
        showSnackbar(fragment, message);
    }
}
