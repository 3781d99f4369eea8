package app.ai;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.SimpleViewHolder;
import app.settings.SettingsItem;

import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ItemTouchHelper callback for KeyboardExtensionsFragment.
 * Keyboard extension items can be dragged up and down; other items cannot be moved.
 */
public final class KeyboardExtensionsTouchCallback extends ItemTouchHelper.Callback {
    public final KeyboardExtensionsFragment fragment;

    public KeyboardExtensionsTouchCallback(KeyboardExtensionsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns non-zero movement flags only for rows whose payload is a KeyboardExtensionEntity.
     * Returning 0 keeps headers and other rows fixed in place.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder current) {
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

    /**
     * Moves the dragged extension to the target's place in the adapter's list when the target row
     * is an extension too; the other rows keep their places. The new order is not stored.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        if (getMovementFlags(recyclerView, target) == 0) {
            return false;
        }
        int from = current.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from < 0 || to < 0) {
            return false;
        }
        List items = new ArrayList(fragment.adapter.getCurrentList2());
        items.add(to, items.remove(from));
        fragment.adapter.submitList(items);
        return true;
    }

    /** Rows are only dragged, never swiped away. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
