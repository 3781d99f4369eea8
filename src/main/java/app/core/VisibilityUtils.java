package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

public abstract class VisibilityUtils {
    /**
     * Returns false only when the fragment is added and not hidden.
     */
    public static final boolean isNotVisible(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // A fragment that is not added counts as not visible, even when it is not hidden.
        return !(fragment.isAdded() && !fragment.isHidden());
    }
}
