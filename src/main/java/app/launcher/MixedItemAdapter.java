/*
 * RecyclerView adapter for lists that mix settings rows with other row types; kind decides which
 * item classes a list may hold. View types are the layout resource ids themselves, so
 * onCreateViewHolder inflates the view type directly and then picks the holder for it. Kind 0
 * allows settings rows and letter headers, kind 2 allows settings rows and provider rows, and kind
 * 1 and every other kind allow settings rows only. Item identity has special rules for kinds 0 and
 * 3 and otherwise follows the base adapter.
 */
package app.launcher;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseViewHolder;
import app.adapter.SimpleViewHolder;
import app.fragment.BaseItemAdapter;
import app.header.LetterHeaderViewHolder;
import app.settings.SettingsItem;
import app.letter.LetterHeaderItem;
import app.provider.ProviderItem;
import app.providerview.ProviderViewHolder;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

import kotlin.jvm.internal.Intrinsics;

public class MixedItemAdapter extends BaseItemAdapter {

    /**
     * Fixed at construction; it must match the rows the list will hold, because every method
     * branches on it.
     */
    public final int kind;

    public MixedItemAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemViewType(int position) {
        switch (kind) {
            case 0: {
                Object data = getItems().get(position);
                if (data instanceof SettingsItem) {
                    return R.layout.item_settings;
                } else if (data instanceof LetterHeaderItem) {
                    return R.layout.item_letter_header;
                } else {
                    throw new IllegalStateException("unknown data=" + data.getClass().getName());
                }
            }

            case 1: {
                Object data = getItems().get(position);
                if (!(data instanceof SettingsItem)) {
                    throw new IllegalStateException("unknown data=" + data.getClass().getName());
                }
                return R.layout.item_settings;
            }

            case 2: {
                Object data = getItems().get(position);
                if (data instanceof SettingsItem) {
                    return R.layout.item_settings;
                } else if (data instanceof ProviderItem) {
                    return R.layout.item_provider;
                } else {
                    throw new IllegalStateException("unknown data=" + data.getClass().getName());
                }
            }

            // Also serves kind 3, so that kind's areItemsTheSame rule is applied to settings rows
            // only.
            default: {
                Object data = getItems().get(position);
                if (!(data instanceof SettingsItem)) {
                    throw new IllegalStateException("unknown data=" + data.getClass().getName());
                }
                return R.layout.item_settings;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (kind) {
            case 0: {
                // The view type is also the layout to inflate; attachToRoot is false because
                // RecyclerView adds the view itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                BaseViewHolder holder;
                if (viewType == R.layout.item_settings) {
                    holder = new SimpleViewHolder(itemView);
                } else if (viewType == R.layout.item_letter_header) {
                    holder = new LetterHeaderViewHolder(itemView);
                } else {
                    throw new IllegalStateException("unknown viewType=" + viewType);
                }
                return holder;
            }

            case 1: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                if (viewType != R.layout.item_settings) {
                    throw new IllegalStateException("unknown viewType=" + viewType);
                }
                return new SimpleViewHolder(itemView);
            }

            case 2: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                BaseViewHolder holder;
                if (viewType == R.layout.item_settings) {
                    // Settings rows use SimpleViewHolder under every kind.
                    holder = new SimpleViewHolder(itemView);
                } else if (viewType == R.layout.item_provider) {
                    holder = new ProviderViewHolder(itemView);
                } else {
                    throw new IllegalStateException("unknown viewType=" + viewType);
                }
                return holder;
            }

            default: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                if (viewType != R.layout.item_settings) {
                    throw new IllegalStateException("unknown viewType=" + viewType);
                }
                return new SimpleViewHolder(itemView);
            }
        }
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                // Letter headers match by key alone, through the null-safe TextUtils.equals, so a
                // header whose other fields change is still the same item.
                if (oldItem instanceof LetterHeaderItem && newItem instanceof LetterHeaderItem) {
                    return TextUtils.equals(((LetterHeaderItem) oldItem).key, ((LetterHeaderItem) newItem).key);
                }
                // Any other pair under kind 0 falls back to full equality.
                return Intrinsics.areEqual(oldItem, newItem);

            case 3:
                // Under kind 3, settings rows match by payload: two extension entities compare by
                // id and two strings by value. Example: an old and a new payload entity that both
                // have id 7 match even if their other fields differ.
                if (oldItem instanceof SettingsItem && newItem instanceof SettingsItem) {
                    Object oldPayload = ((SettingsItem) oldItem).payload;
                    Object newPayload = ((SettingsItem) newItem).payload;

                    // extension entries are matched by their id
                    KeyboardExtensionEntity oldEntity = oldPayload instanceof KeyboardExtensionEntity
                            ? (KeyboardExtensionEntity) oldPayload : null;
                    KeyboardExtensionEntity newEntity = newPayload instanceof KeyboardExtensionEntity
                            ? (KeyboardExtensionEntity) newPayload : null;
                    if (oldEntity != null && newEntity != null) {
                        return Intrinsics.areEqual(oldEntity.getId(), newEntity.getId());
                    }

                    String oldText = oldPayload instanceof String ? (String) oldPayload : null;
                    String newText = newPayload instanceof String ? (String) newPayload : null;
                    // Mixed payloads, such as an entity against a string, or null payloads fall
                    // through to full item equality.
                    if (oldText != null && newText != null) {
                        return Intrinsics.areEqual(oldText, newText);
                    }
                }
                return Intrinsics.areEqual(oldItem, newItem);

            default:
                // Kinds 1 and 2, and any value other than 0 and 3, keep the base adapter's rule.
                return super.areItemsTheSame(oldItem, newItem);
        }
    }

}
