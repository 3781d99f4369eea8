/*
 * Stand-in for N.c_2, the renamed ViewModelLazy (androidx.lifecycle) that app.settings.SettingsFragment2 call.
 * It hands each call on to that library API.
 */
package N;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class c_2 implements Lazy<ViewModel> {
    private final ViewModelLazy<ViewModel> lazy;

    public c_2(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy<ViewModel>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public ViewModel getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
