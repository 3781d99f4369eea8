package F3;

/** app.launcher.ProviderGetter under the name that AppSettingsFragment uses. */
public final class ProviderGetter extends app.launcher.ProviderGetter {
    /**
     * kind and owner go to app.launcher.ProviderGetter in this order.
     */
    public ProviderGetter(int kind, androidx.fragment.app.Fragment owner) {
        super(kind, owner);
    }
}
