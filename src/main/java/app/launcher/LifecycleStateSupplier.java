/*
 * Supplies the view model store or the creation extras of a store owner held in a Kotlin Lazy, for
 * view model lookups. Kinds 0, 2, 4 and 6 return the owner's ViewModelStore; kinds 1, 3, 5 and
 * every other value return its default creation extras. The owner is read through the Lazy on
 * every call, so it is created on first use and the same instance is returned afterwards.
 */
package app.launcher;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class LifecycleStateSupplier extends Lambda<Object> implements Function0<Object> {

    public final int kind;
    /**
     * Must yield a ViewModelStoreOwner; any other value fails the cast with a ClassCastException.
     */
    public final Lazy lazy;

    public LifecycleStateSupplier(Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.lazy = lazy;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return invokeKind0();

            case 1:
                return invokeKind1();

            case 2:
                return invokeKind2();

            case 3:
                return invokeKind3();

            case 4:
                return invokeKind4();

            case 5:
                return invokeKind5();

            case 6:
                return invokeKind6();

            default:
                return invokeDefault();
        }
    }

    /**
     * The even kinds share this body; the copies differ only in which kind reaches them.
     */
    private ViewModelStore invokeKind0() {
        return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }

    private CreationExtras invokeKind1() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner without a default factory gets CreationExtras.Empty, so the lookup still goes
        // ahead with no extras instead of failing.
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    private ViewModelStore invokeKind2() {
        return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }

    private CreationExtras invokeKind3() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    private ViewModelStore invokeKind4() {
        return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }

    private CreationExtras invokeKind5() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    private ViewModelStore invokeKind6() {
        return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }

    /**
     * Covers kind 7 and above as well as negative kinds.
     */
    private CreationExtras invokeDefault() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

}
