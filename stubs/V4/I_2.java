/*
 * Stand-in for V4.I_2, the renamed Dispatchers (kotlinx.coroutines) that app.settings.SettingsMenuListener call.
 * It hands each call on to that library API.
 */
package V4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** c is the IO dispatcher. */
public final class I_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();
}
