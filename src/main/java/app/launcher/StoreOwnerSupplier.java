package app.launcher;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The view model factory for a fragment's lazily resolved store owner: the owner's default factory
 * when it has one, else the fragment's. kind tells the call sites apart and changes nothing.
 */
public class StoreOwnerSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * Only the factory depends on kind-independent inputs: whatever owner resolves to decides
     * which default factory is returned.
     */
    public final Fragment fragment;
    public final Lazy owner;
    public final int kind;

    public StoreOwnerSupplier(Fragment fragment, Lazy owner, int kind) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The lazy owner is first resolved here, when a factory is asked for, not when this
        // supplier is built.
        Object storeOwner = owner.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
