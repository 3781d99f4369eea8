package F3;

import kotlin.jvm.functions.Function0;

/** app.launcher.ViewModelSupplier under the name that AppSettingsFragment uses. */
public final class ViewModelSupplier extends app.launcher.ViewModelSupplier {
    /**
     * source and kind go to app.launcher.ViewModelSupplier unchanged.
     */
    public ViewModelSupplier(Function0<?> source, int kind) {
        super(source, kind);
    }
}
