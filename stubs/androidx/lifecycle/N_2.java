/*
 * Stand-in for androidx.lifecycle.N_2, the renamed ViewModelKt (androidx.lifecycle) that app.settings.SettingsMenuListener call.
 * It hands each call on to that library API.
 */
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** i(viewModel) is the view model's scope. */
public final class N_2 {
    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
