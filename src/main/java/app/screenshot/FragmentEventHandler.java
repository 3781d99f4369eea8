/*
 * Handles four `ScreenshotListFragment` callbacks in one `Function1`, chosen by `type`, and every
 * branch returns `Unit.INSTANCE`. Type 0 scrolls the list to the position carried by an
 * `OnPageSelectedEvent`. Type 1 receives a position number and opens `ScreenshotPagerFragment` at
 * it. Type 2 receives a view holder and, for `ExtensionViewHolder`, installs a new type-1 handler
 * as its `onItemClick`, which is how item taps reach the pager. Any other type turns a
 * `FetchFinishedEvent` for this fragment's package into the adapter's list, putting a retry row in
 * place of an empty result.
 */
package app.screenshot;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import app.worker.WorkHelper;

import app.core.AppInfoUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

import app.fragment.BaseItemAdapter;

import app.settings.SettingsItem;

import app.extensionview.ExtensionViewHolder;

import app.support.AppLog;

import kotlin.Unit;

public final class FragmentEventHandler extends Lambda implements Function1 {
    public final int type;
    public final ScreenshotListFragment owner;

    public FragmentEventHandler(ScreenshotListFragment fragment, int type) {
        // The 1 passed to `Lambda` is the arity, matching the single argument of `invoke`.
        super(1);
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Object results = null;
        switch (this.type) {
            case 0:
                OnPageSelectedEvent onPageSelectedEvent = (OnPageSelectedEvent) object;
                Intrinsics.checkNotNullParameter(onPageSelectedEvent, "event");
                int position = onPageSelectedEvent.position;
                AppLog.info("ScreenshotListFragment", "OnPageSelectedEvent, position=" + position, null);
                WorkHelper binding = this.owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    results = binding;
                }
                ((RecyclerView) ((WorkHelper) results).primary).scrollToPosition(position);
                return Unit.INSTANCE;
            case 1:
                int currentPosition = ((Number) object).intValue();
                ScreenshotListFragment fragment = this.owner;
                fragment.getViewModel();
                Bundle bundle = new Bundle();
                // The pager reads its source and start index from these two bundle keys. For
                // example, a tap on the fifth item passes 4.
                bundle.putString("extra_source", ScreenshotListViewModel.class.getName());
                bundle.putInt("extra_current_position", currentPosition);
                fragment.openFragment(Reflection.getOrCreateKotlinClass(ScreenshotPagerFragment.class), bundle);
                return Unit.INSTANCE;
            case 2:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) object;
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                // Holders of other classes get no item-click callback.
                if (viewHolder instanceof ExtensionViewHolder) {
                    ((ExtensionViewHolder) viewHolder).onItemClick = new FragmentEventHandler(this.owner, 1);
                }
                return Unit.INSTANCE;
            default:
                FetchFinishedEvent event = (FetchFinishedEvent) object;
                // getAndSet(false) lets each event be handled once; a second delivery of the same
                // event object changes nothing.
                // A result fetched for another list (another package) is left to that list.
                if (!TextUtils.equals(event.packageName, this.owner.packageName)) {
                    return Unit.INSTANCE;
                }
                if (!event.handled.getAndSet(false)) {
                    return Unit.INSTANCE;
                }
                BaseItemAdapter listAdapter = this.owner.adapter;
                ArrayList items = new ArrayList();
                Collection list = event.list;
                // Non-empty results are copied into a new `ArrayList` before being submitted.
                if (!list.isEmpty()) {
                    items.addAll(list);
                } else {
                    // An empty result becomes a single `SettingsItem` row with an icon, a title
                    // and a summary in place of an empty list.
                    Drawable drawable = ContextCompat.getDrawable(owner.getSafeContext(), 2131230925);
                    String title = owner.getSafeContext().getString(2131886391);
                    String packageLabel = AppInfoUtils.getAppLabel(owner.getSafeContext(), owner.packageName);
                    String summary;
                    // Fall back to the generic text when there is no app label to format
                    if (packageLabel == null || (summary = owner.getString(2131886393, packageLabel)) == null) {
                        summary = owner.getString(2131886392);
                    }
                    // Type 1 makes the row's click fetch the same package again.
                    FragmentClickListener clickListener = new FragmentClickListener(owner, 1);
                    items.add(new SettingsItem(drawable, title, summary, clickListener, 0, null, 112));
                }
                // Both the copied results and the single placeholder row go through the same
                // `submitList` call.
                listAdapter.submitList(items);
                return Unit.INSTANCE;
        }
    }
}
