/*
 * Reads a Parcelable from a Bundle, using the class-checked getParcelable overload on API 33 and
 * newer; older versions ignore clazz and use the untyped lookup.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;

public abstract class BundleCompat {
    public static final Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= 33) {
            return bundle.getParcelable(key, clazz);
        }
        return bundle.getParcelable(key);
    }
}
