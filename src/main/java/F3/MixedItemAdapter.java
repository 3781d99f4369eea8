package F3;

import java.util.List;

/** app.launcher.MixedItemAdapter under the name that AppSettingsFragment uses; m(list) is submitList. */
public final class MixedItemAdapter extends app.launcher.MixedItemAdapter {
    public MixedItemAdapter(int kind) {
        super(kind);
    }

    /**
     * The list goes unchanged to submitList.
     */
    public final void m(List list) {
        submitList(list);
    }
}
