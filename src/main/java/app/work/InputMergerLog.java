/*
 * Holds the logging tag "InputMerger", run through Logger.tagWithPrefix once in the static
 * initializer.
 */
package app.work;

import androidx.work.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class InputMergerLog {
    public static final String TAG;

    static {
        // Computed once when the class first loads; the null check fails class loading if the
        // prefix call returns null.
        String strTagWithPrefix = Logger.tagWithPrefix("InputMerger");
        Intrinsics.checkNotNullExpressionValue(strTagWithPrefix, "tagWithPrefix(\"InputMerger\")");
        TAG = strTagWithPrefix;
    }
}
