/*
 * Stand-in for V4.B_2, the renamed BuildersKt (kotlinx.coroutines) that app.settings.SettingsMenuListener call.
 * It hands each call on to that library API.
 */
package V4;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** o(scope, context, block, defaults) is launch with the default start. */
public final class B_2 {
    public static Job o(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
