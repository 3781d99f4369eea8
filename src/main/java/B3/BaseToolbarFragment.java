package B3;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

/**
 * BaseToolbarFragment under the name that AppSettingsFragment extends, with the short names under
 * which that screen calls the fragment API: o and p are getString, q the view's lifecycle owner and
 * k the child fragment manager.
 */
public abstract class BaseToolbarFragment extends app.fragment.BaseToolbarFragment implements g0.y_2 {
    /**
     * Read by AppSettingsFragment's copy of registerForActivityResult in place of the fragment's own
     * state and pre-attach queue: 0 lets it register at once through the public call, which itself
     * waits for the fragment to be created, so the queue stays empty.
     */
    public final int l = 0;
    public final ArrayList e0 = new ArrayList();

    /**
     * Resolves through the fragment's context, so it throws while the fragment is not attached.
     */
    public final String o(int id) {
        return getString(id);
    }

    public final String p(int id, Object... args) {
        return getString(id, args);
    }

    /**
     * Throws IllegalStateException when there is no view, before onCreateView or after
     * onDestroyView.
     */
    public final LifecycleOwner q() {
        return getViewLifecycleOwner();
    }

    /**
     * Implements k from g0.y_2 with the child manager, not the parent's.
     */
    @Override
    public final FragmentManager k() {
        return getChildFragmentManager();
    }
}
