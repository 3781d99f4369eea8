package app.ai;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.recycler.SimpleViewHolder;
import app.settings.SettingsItem;

import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

import p0.n0_2;
import p0.y_2;

/**
 * ItemTouchHelper callback for KeyboardExtensionsFragment.
 * Keyboard extension items can be dragged up and down; other items cannot be moved.
 */
public final class KeyboardExtensionsTouchCallback extends y_2 {
    public final KeyboardExtensionsFragment fragment;

    public KeyboardExtensionsTouchCallback(KeyboardExtensionsFragment fragment) {
        this.fragment = fragment;
        this.a = -1;
    }

    /**
     * Returns non-zero movement flags only for rows whose payload is a KeyboardExtensionEntity.
     * Returning 0 keeps headers and other rows fixed in place.
     */
    @Override
    public final int d(RecyclerView recyclerView, n0_2 current) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(current, "current");
        boolean z = current instanceof SimpleViewHolder;
        int i = 0;
        if (z) {
            // A holder whose item is null falls through to 0.
            SettingsItem settingsItem = (SettingsItem) ((SimpleViewHolder) current).item;
            Object payload = settingsItem != null ? settingsItem.payload : null;
            if (payload instanceof KeyboardExtensionEntity) {
                return 196611;
            }
            return i;
        }
        return i;
    }
}
