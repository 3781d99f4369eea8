/*
 * Zero-argument Kotlin suppliers that provide view model parts for lookups scoped to either a
 * fragment or its host activity. A nested wrapper, also named Fragment, holds a
 * ViewModelStoreOwner and passes store, factory and extras calls on to it; its O() wraps the host
 * activity of a wrapped fragment. Depending on kind, invoke returns either the wrapper itself or
 * the activity's ViewModelStore, default creation extras or default factory. Every call goes
 * through O() again, so each result comes from the activity the fragment is attached to at that
 * moment.
 */
package app.launcher;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class ProviderGetter extends Lambda<Object> implements Function0<Object> {

    public final int kind;
    /**
     * Inside this class, Fragment means the nested wrapper, which shadows the androidx import; the
     * second constructor builds the wrapper from a real fragment.
     */
    public final Fragment owner;

    public ProviderGetter(int kind, Fragment owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /** Takes the fragment itself; the lambdas below read it through the Fragment view. */
    public ProviderGetter(int kind, androidx.fragment.app.Fragment owner) {
        this(kind, new Fragment(owner));
    }

    @Override
    public Object invoke() {
        // From kind 1 onward the kinds repeat in threes: 1, 4, 7, 10, 15 and 18 give the
        // activity's store; 2, 5, 8, 11, 16 and 19 its extras; 3, 6, 9, 12, 17 and 20 its factory.
        // Kinds 0, 13, 14 and any other value give the wrapper.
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

            case 7:
                return invokeKind7();

            case 8:
                return invokeKind8();

            case 9:
                return invokeKind9();

            case 10:
                return invokeKind10();

            case 11:
                return invokeKind11();

            case 12:
                return invokeKind12();

            case 13:
                return invokeKind13();

            case 14:
                return invokeKind14();

            case 15:
                return invokeKind15();

            case 16:
                return invokeKind16();

            case 17:
                return invokeKind17();

            case 18:
                return invokeKind18();

            case 19:
                return invokeKind19();

            case 20:
                return invokeKind20();

            default:
                return invokeDefault();
        }
    }

    private Fragment invokeKind0() {
        return owner;
    }

    private ViewModelStore invokeKind1() {
        // O() needs the wrapped owner to be an attached androidx Fragment: requireActivity throws
        // IllegalStateException if it is not attached, and a wrapper around an activity fails the
        // cast.
        return owner.O().getViewModelStore();
    }

    private CreationExtras invokeKind2() {
        return owner.O().getDefaultViewModelCreationExtras();
    }

    private Object invokeKind3() {
        // f() returns the activity's default ViewModelProvider.Factory, typed as Object because of
        // the supplier interface.
        return owner.O().f();
    }

    private ViewModelStore invokeKind4() {
        return owner.O().getViewModelStore();
    }

    private CreationExtras invokeKind5() {
        return owner.O().getDefaultViewModelCreationExtras();
    }

    private Object invokeKind6() {
        return owner.O().f();
    }

    private ViewModelStore invokeKind7() {
        return owner.O().getViewModelStore();
    }

    private CreationExtras invokeKind8() {
        return owner.O().getDefaultViewModelCreationExtras();
    }

    private Object invokeKind9() {
        return owner.O().f();
    }

    private ViewModelStore invokeKind10() {
        return owner.O().getViewModelStore();
    }

    private CreationExtras invokeKind11() {
        return owner.O().getDefaultViewModelCreationExtras();
    }

    private Object invokeKind12() {
        return owner.O().f();
    }

    private Fragment invokeKind13() {
        return owner;
    }

    private Fragment invokeKind14() {
        return owner;
    }

    private ViewModelStore invokeKind15() {
        return owner.O().getViewModelStore();
    }

    private CreationExtras invokeKind16() {
        return owner.O().getDefaultViewModelCreationExtras();
    }

    private Object invokeKind17() {
        return owner.O().f();
    }

    private ViewModelStore invokeKind18() {
        return owner.O().getViewModelStore();
    }

    private CreationExtras invokeKind19() {
        return owner.O().getDefaultViewModelCreationExtras();
    }

    private Object invokeKind20() {
        return owner.O().f();
    }

    private Fragment invokeDefault() {
        return owner;
    }

    /**
     * The view of a fragment (or of its activity) that the lambdas above read, under the name
     * their code gives it: O() is the fragment's activity (requireActivity) and f() the default view
     * model factory. As a store owner it hands every call on to the fragment or activity.
     */
    public static final class Fragment implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        /**
         * Not copied or cached; every call reads it again.
         */
        public final ViewModelStoreOwner owner;

        public Fragment(ViewModelStoreOwner owner) {
            this.owner = owner;
        }

        public Fragment O() {
            // Builds a new wrapper on each call, so nothing about the activity is kept between
            // invocations.
            return new Fragment(((androidx.fragment.app.Fragment) owner).requireActivity());
        }

        public ViewModelProvider.Factory f() {
            return getDefaultViewModelProviderFactory();
        }

        @Override
        public ViewModelStore getViewModelStore() {
            return owner.getViewModelStore();
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // The owner must also implement HasDefaultViewModelProviderFactory, as androidx
            // fragments and component activities do; otherwise the cast throws a
            // ClassCastException.
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }

        @Override
        public CreationExtras getDefaultViewModelCreationExtras() {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
    }

}
