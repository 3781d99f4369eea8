/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, so each emitted value is passed
 * straight to that function. The kind number picks a branch in every method, but the branches are
 * identical, so behaviour does not depend on kind. Equality and hashing follow only the wrapped
 * function, so two observers that wrap the same function count as equal.
 */
package app.launcher;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Generic in the emitted type; the listener may accept a supertype of it.
 */
public final class LiveDataObserver<T> implements Observer<T> {

    public final int kind;
    /**
     * Receives each value that LiveData delivers; its Unit result is ignored.
     */
    public final Function1<? super T, ? extends Unit> listener;

    public LiveDataObserver(int kind, Function1<? super T, ? extends Unit> listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onChanged(T data) {
        // Every kind, including values outside 0 to 7, calls the listener once with the value
        // unchanged.
        switch (kind) {
            case 0:
                listener.invoke(data);
                break;

            case 1:
                listener.invoke(data);
                break;

            case 2:
                listener.invoke(data);
                break;

            case 3:
                listener.invoke(data);
                break;

            case 4:
                listener.invoke(data);
                break;

            case 5:
                listener.invoke(data);
                break;

            case 6:
                listener.invoke(data);
                break;

            case 7:
                listener.invoke(data);
                break;

            default:
                listener.invoke(data);
                break;
        }
    }

    // ----------------------------------------------------------------- equals

    public Function1<? super T, ? extends Unit> getListener() {
        // Returns the wrapped function for every kind; equals reads the other observer's function
        // through this method.
        switch (kind) {
            case 0:
                return listener;

            case 1:
                return listener;

            case 2:
                return listener;

            case 3:
                return listener;

            case 4:
                return listener;

            case 5:
                return listener;

            case 6:
                return listener;

            case 7:
                return listener;

            default:
                return listener;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Every branch applies the same test: the other object must be a LiveDataObserver that
        // wraps an equal function. Kind is never compared, so observers of kinds 0 and 5 that wrap
        // one function are equal.
        switch (kind) {
            case 0:
                return equalsKind0(other);

            case 1:
                return equalsKind1(other);

            case 2:
                return equalsKind2(other);

            case 3:
                return equalsKind3(other);

            case 4:
                return equalsKind4(other);

            case 5:
                return equalsKind5(other);

            case 6:
                return equalsKind6(other);

            case 7:
                return equalsKind7(other);

            default:
                return equalsDefault(other);
        }
    }

    private boolean equalsKind0(Object other) {
        // The Observer test is implied by the LiveDataObserver test; Intrinsics.areEqual treats
        // two nulls as equal and otherwise calls equals on the first argument.
        return other instanceof Observer
                && other instanceof LiveDataObserver
                && Intrinsics.areEqual(listener, ((LiveDataObserver<?>) other).getListener());
    }

    private boolean equalsKind1(Object other) {
        return other instanceof Observer
                && other instanceof LiveDataObserver
                && Intrinsics.areEqual(listener, ((LiveDataObserver<?>) other).getListener());
    }

    private boolean equalsKind2(Object other) {
        return other instanceof Observer
                && other instanceof LiveDataObserver
                && Intrinsics.areEqual(listener, ((LiveDataObserver<?>) other).getListener());
    }

    private boolean equalsKind3(Object other) {
        return other instanceof Observer
                && other instanceof LiveDataObserver
                && Intrinsics.areEqual(listener, ((LiveDataObserver<?>) other).getListener());
    }

    private boolean equalsKind4(Object other) {
        return other instanceof Observer
                && other instanceof LiveDataObserver
                && Intrinsics.areEqual(listener, ((LiveDataObserver<?>) other).getListener());
    }

    private boolean equalsKind5(Object other) {
        return other instanceof Observer
                && other instanceof LiveDataObserver
                && Intrinsics.areEqual(listener, ((LiveDataObserver<?>) other).getListener());
    }

    private boolean equalsKind6(Object other) {
        return other instanceof Observer
                && other instanceof LiveDataObserver
                && Intrinsics.areEqual(listener, ((LiveDataObserver<?>) other).getListener());
    }

    private boolean equalsKind7(Object other) {
        return other instanceof Observer
                && other instanceof LiveDataObserver
                && Intrinsics.areEqual(listener, ((LiveDataObserver<?>) other).getListener());
    }

    /**
     * Reached for kinds 8 and above or negative kinds; it applies the same test as the numbered
     * branches.
     */
    private boolean equalsDefault(Object other) {
        return other instanceof Observer
                && other instanceof LiveDataObserver
                && Intrinsics.areEqual(listener, ((LiveDataObserver<?>) other).getListener());
    }

    @Override
    public int hashCode() {
        // Hashes only the wrapped function, which agrees with equals, so equal observers hash
        // alike whatever their kind.
        switch (kind) {
            case 0:
                return hashCodeKind0();

            case 1:
                return hashCodeKind1();

            case 2:
                return hashCodeKind2();

            case 3:
                return hashCodeKind3();

            case 4:
                return hashCodeKind4();

            case 5:
                return hashCodeKind5();

            case 6:
                return hashCodeKind6();

            case 7:
                return hashCodeKind7();

            default:
                return hashCodeDefault();
        }
    }

    private int hashCodeKind0() {
        // Uses the function's own hashCode, so a lambda that does not override it hashes by
        // identity.
        return listener.hashCode();
    }

    private int hashCodeKind1() {
        return listener.hashCode();
    }

    private int hashCodeKind2() {
        return listener.hashCode();
    }

    private int hashCodeKind3() {
        return listener.hashCode();
    }

    private int hashCodeKind4() {
        return listener.hashCode();
    }

    private int hashCodeKind5() {
        return listener.hashCode();
    }

    private int hashCodeKind6() {
        return listener.hashCode();
    }

    private int hashCodeKind7() {
        return listener.hashCode();
    }

    /**
     * Used for kinds outside 0 to 7, with the same result.
     */
    private int hashCodeDefault() {
        return listener.hashCode();
    }

}
