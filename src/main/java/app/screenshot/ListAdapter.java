/*
 * One adapter class serves four kinds of list, chosen by the constructor's `viewType`.
 * `getItemViewType` maps each item's class to an int, and `onCreateViewHolder` maps that int back
 * to a holder class. For each mode the two switches must agree, or creation throws
 * `IllegalStateException`. In mode 0 and in the default mode the int is also the layout resource
 * that gets inflated. Mode 2 uses 0, 1 and 2 and picks layouts itself, and mode 1 has a single
 * type. Every created holder is passed to `onBind`, if set, before it is returned. Only mode 3
 * changes content comparison.
 */
package app.screenshot;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.BaseItemAdapter;

import app.category.CategoryItem;
import app.adapter.BaseViewHolder;
import app.holder.SettingsViewHolder;
import app.adapter.SimpleViewHolder;
import app.settings.SettingsHeaderItem;
import app.settings.SettingsItem;
import app.extensionview.ExtensionViewHolder;
import app.extension.ExtensionItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringFormatter;
import app.option.SwitchItem;
import app.option.TextItem;
import app.optionview.SwitchViewHolder;
import app.optionview.TextViewHolder;
import app.keyboarditem.KeyboardItemViewHolder;
import app.keyboard.KeyboardExtensionsMenuViewHolder;

public final class ListAdapter extends BaseItemAdapter {
    /**
     * Selects the adapter mode; it is not a RecyclerView item view type.
     */
    public final int viewType;
    /**
     * An optional hook. Because it is called from `onCreateViewHolder`, it runs once per created
     * holder, not once per bind. Null means no hook.
     */
    public Function1 onBind;
    public ListAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.viewType) {
            case 0: {
                int payloadType;
                // An item of any other class throws, and a null item fails earlier with a
                // `NullPointerException` from `getClass()`.
                Object obj = this.getCurrentList2().get(position);
                if (obj instanceof ExtensionItem) {
                    payloadType = 2131493011;
                } else {
                    if (obj instanceof SettingsItem) {
                        payloadType = 2131493007;
                    } else {
                        if (!(obj instanceof SettingsHeaderItem)) {
                            throw new IllegalStateException("unknown data=" + obj.getClass().getName());
                        }
                        payloadType = 2131493010;
                    }
                }
                return payloadType;
            }
            case 1:
                // In mode 1 every position has the same type, so one holder class serves the whole
                // list.
                return 2131493008;
            case 2: {
                int payloadType;
                Object obj = this.getCurrentList2().get(position);
                if (obj instanceof SettingsItem) {
                    // Mode 2 uses small indices rather than layout ids because `SwitchItem` and
                    // `TextItem` share the layout 2131493012 but need different holders.
                    payloadType = 0;
                } else if (obj instanceof SwitchItem) {
                    payloadType = 1;
                } else {
                    if (!(obj instanceof TextItem)) {
                        throw new IllegalStateException("unknown data=" + obj.getClass().getName());
                    }
                    payloadType = 2;
                }
                return payloadType;
            }
            // Any `viewType` other than 0, 1 and 2 lands here, not only 3.
            default: {
                int payloadType;
                Object obj = this.getCurrentList2().get(position);
                if (obj instanceof CategoryItem) {
                    payloadType = 2131493006;
                } else {
                    if (obj instanceof SettingsItem) {
                        payloadType = 2131493007;
                    } else {
                        if (!(obj instanceof SettingsHeaderItem)) {
                            throw new IllegalStateException("unknown data=" + obj.getClass().getName());
                        }
                        payloadType = 2131493010;
                    }
                }
                return payloadType;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int itemViewType) {
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // The view type number is used directly as the layout resource. `attachToRoot` is
                // false because RecyclerView attaches the item view itself.
                View viewHolder = LayoutInflater.from(recyclerView.getContext()).inflate(itemViewType, recyclerView, false);
                BaseViewHolder simpleViewHolder;
                if (itemViewType == 2131493011) {
                    Intrinsics.checkNotNull(viewHolder);
                    simpleViewHolder = new ExtensionViewHolder(viewHolder);
                } else {
                    if (itemViewType == 2131493007) {
                        Intrinsics.checkNotNull(viewHolder);
                        simpleViewHolder = new SimpleViewHolder(viewHolder);
                    } else if (itemViewType == 2131493010) {
                        Intrinsics.checkNotNull(viewHolder);
                        simpleViewHolder = new SettingsViewHolder(viewHolder);
                    } else {
                        throw new IllegalStateException(StringFormatter.format(itemViewType, "unknown viewType="));
                    }
                }
                // The hook runs before the holder is returned, so callbacks it installs, such as
                // an item-click handler, exist before the first bind.
                if (this.onBind != null) {
                    this.onBind.invoke(simpleViewHolder);
                }
                return simpleViewHolder;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View viewHolder = LayoutInflater.from(recyclerView.getContext()).inflate(itemViewType, recyclerView, false);
                Intrinsics.checkNotNull(viewHolder);
                KeyboardExtensionsMenuViewHolder keyboardExtensionsMenuViewHolder = new KeyboardExtensionsMenuViewHolder(viewHolder);
                if (onBind != null) {
                    onBind.invoke(keyboardExtensionsMenuViewHolder);
                }
                return keyboardExtensionsMenuViewHolder;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
                View viewHolder;
                BaseViewHolder baseViewHolder;
                if (itemViewType == 0) {
                    viewHolder = inflater.inflate(2131493007, recyclerView, false);
                    Intrinsics.checkNotNullExpressionValue(viewHolder, "inflate(...)");
                    baseViewHolder = new SimpleViewHolder(viewHolder);
                } else if (itemViewType == 1) {
                    viewHolder = inflater.inflate(2131493012, recyclerView, false);
                    Intrinsics.checkNotNullExpressionValue(viewHolder, "inflate(...)");
                    SwitchViewHolder switchViewHolder = new SwitchViewHolder(viewHolder);
                    baseViewHolder = switchViewHolder;
                    ((View) switchViewHolder.binding.accessoryView).setVisibility(0);
                } else {
                    // Mode 2 accepts only the indices produced by its own `getItemViewType`
                    // branch.
                    if (itemViewType != 2) {
                        throw new IllegalStateException(StringFormatter.format(itemViewType, "unknown viewType="));
                    }
                    viewHolder = inflater.inflate(2131493012, recyclerView, false);
                    Intrinsics.checkNotNullExpressionValue(viewHolder, "inflate(...)");
                    baseViewHolder = new TextViewHolder(viewHolder);
                }
                if (onBind != null) {
                    onBind.invoke(baseViewHolder);
                }
                return baseViewHolder;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // This mirrors the default branch of `getItemViewType`: category, settings and
                // header layouts each get their own holder.
                View viewHolder = LayoutInflater.from(recyclerView.getContext()).inflate(itemViewType, recyclerView, false);
                BaseViewHolder simpleViewHolder;
                if (itemViewType == 2131493006) {
                    Intrinsics.checkNotNull(viewHolder);
                    simpleViewHolder = new KeyboardItemViewHolder(viewHolder);
                } else if (itemViewType == 2131493007) {
                    Intrinsics.checkNotNull(viewHolder);
                    simpleViewHolder = new SimpleViewHolder(viewHolder);
                } else {
                    if (itemViewType != 2131493010) {
                        throw new IllegalStateException(StringFormatter.format(itemViewType, "unknown viewType="));
                    }
                    Intrinsics.checkNotNull(viewHolder);
                    simpleViewHolder = new SettingsViewHolder(viewHolder);
                }
                if (this.onBind != null) {
                    this.onBind.invoke(simpleViewHolder);
                }
                return simpleViewHolder;
            }
        }
    }

    @Override
    public boolean areContentsEqual(Object oldItem, Object newItem) {
        switch (this.viewType) {
            case 3:
                // If either item is not a `CategoryItem`, `Intrinsics.areEqual` compares them, and
                // it also handles nulls.
                if (!(oldItem instanceof CategoryItem) ||
                        !(newItem instanceof CategoryItem)) {
                    return Intrinsics.areEqual(oldItem, newItem);
                } else {
                    // Two categories with the same name count as unchanged even if other fields
                    // differ, so their row is not rebound. `TextUtils.equals` treats two null
                    // names as equal.
                    return TextUtils.equals(((CategoryItem) oldItem).name, ((CategoryItem) newItem).name);
                }
            default:
                // Every mode other than 3 uses the base comparison.
                return super.areContentsEqual(oldItem, newItem);
        }
    }
}
