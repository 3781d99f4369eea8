/*
 * Stand-in for y4.a_2, the renamed LazyKt and ResultKt (kotlin-stdlib) that app.settings.SettingsFragment2 and DumpLogsJob call.
 * It hands each call on to that library API.
 */
package y4;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/** c(mode, initializer) is lazy(mode, initializer); d(result) is throwOnFailure. */
public final class a_2 {
    public static <T> Lazy<T> c(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = LazyKt.lazy(mode.mode, initializer);
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static void d(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
