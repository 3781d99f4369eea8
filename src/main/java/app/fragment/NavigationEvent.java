package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.search.SearchView.TransitionState;

/**
 * Equality is by reference of the wrapped state.
 */
public final class NavigationEvent {

    public final TransitionState state;

    public NavigationEvent(TransitionState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationEvent)) {
            return false;
        }
        return this.state == ((NavigationEvent) obj).state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "TransitionStateEvent(state=" + this.state + ")";
    }
}
