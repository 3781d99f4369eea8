/*
 * Zero-argument Kotlin wrapper that calls another supplier and casts its result: kind 2 expects a
 * List, and every other kind expects a ViewModelStoreOwner.
 */
package app.launcher;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class ViewModelSupplier extends Lambda<Object> implements Function0<Object> {

    public final int kind;
    /**
     * Called once per invoke; nothing is cached, so every call runs it again.
     */
    public final Function0<?> source;

    public ViewModelSupplier(Function0<?> source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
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

            default:
                return invokeDefault();
        }
    }

    private ViewModelStoreOwner invokeKind0() {
        // A result that is not a ViewModelStoreOwner throws a ClassCastException here.
        return (ViewModelStoreOwner) source.invoke();
    }

    private ViewModelStoreOwner invokeKind1() {
        return (ViewModelStoreOwner) source.invoke();
    }

    private List<?> invokeKind2() {
        List<?> list;
        try {
            // lets the compiler accept the checked exception caught below
            if (false) {
                throw (SSLPeerUnverifiedException) null;
            }
            list = (List<?>) source.invoke();
        } catch (SSLPeerUnverifiedException e) {
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    private ViewModelStoreOwner invokeKind3() {
        return (ViewModelStoreOwner) source.invoke();
    }

    private ViewModelStoreOwner invokeDefault() {
        return (ViewModelStoreOwner) source.invoke();
    }

}
