/*
 * Stand-in for L4.q, the renamed Reflection (kotlin-stdlib) that app.settings.SettingsClickListener call.
 * It hands each call on to that library API.
 */
package L4;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** a(type) is getOrCreateKotlinClass. */
public final class q {
    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
