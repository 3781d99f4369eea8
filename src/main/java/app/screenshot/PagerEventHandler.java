/*
 * One callback class serves three events for ScreenshotPagerFragment, chosen by the index fixed at
 * construction. Index 0 toggles the toolbar, 1 takes a FetchFinishedEvent, and 2 or any other
 * value takes a SearchFinishedEvent. The two result cases refill the fragment's items list, which
 * its adapter holds by reference, then refresh the adapter and reapply the fragment's current
 * position. These cases need the fragment's items, adapter and binding to exist already;
 * setupContent creates them before it registers these handlers.
 */
package app.screenshot;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.ScreenshotPagerBinding;
import app.support.AppLog;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search.SearchFinishedEvent;

public final class PagerEventHandler extends Lambda implements Function1 {
    public final int index;
    public final ScreenshotPagerFragment owner;

    public PagerEventHandler(ScreenshotPagerFragment owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // The index decides how p1 is cast, so delivering an event of another type to a given
        // index throws ClassCastException.
        switch(this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(((ToggleBarsEvent)p1), "it");
                ScreenshotPagerFragment owner = this.owner;
                // The value 0 is View.VISIBLE and 4 is View.INVISIBLE. INVISIBLE keeps the
                // toolbar's space in the layout while it is hidden.
                if(owner.getToolbar().getVisibility() == 0) {
                    owner.getToolbar().setVisibility(4);
                }
                else {
                    owner.getToolbar().setVisibility(0);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                FetchFinishedEvent event = (FetchFinishedEvent)p1;
                AppLog.debug("ScreenshotPagerFragment", "onFetchFinished", null);
                ScreenshotPagerFragment owner = this.owner;
                ArrayList items = owner.items;
                if(items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }

                // The list is cleared and refilled in place rather than replaced, because the
                // adapter holds this same object. A new list would leave the adapter counting and
                // binding the old one.
                items.clear();
                ArrayList items1 = owner.items;
                if(items1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }

                items1.addAll(event.list);
                ScreenshotPagerAdapter adapter = owner.adapter;
                if(adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // A full refresh is used because the whole content may differ. Then the saved page
                // is shown without animation. ViewPager2 clamps the index: with currentPosition 3
                // and only 2 items, page 1 is shown.
                adapter.notifyDataSetChanged();
                ScreenshotPagerBinding binding = owner.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((ViewPager2)binding.primary).setCurrentItem(owner.currentPosition, false);
                return Unit.INSTANCE;
            }
            default: {
                // Follows the same steps as case 1, but takes the list from a search result.
                SearchFinishedEvent event = (SearchFinishedEvent)p1;
                AppLog.debug("ScreenshotPagerFragment", "onSearchFinished", null);
                ScreenshotPagerFragment owner = this.owner;
                ArrayList items = owner.items;
                if(items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }

                items.clear();
                ArrayList items1 = owner.items;
                if(items1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }

                items1.addAll(event.list);
                ScreenshotPagerAdapter adapter = owner.adapter;
                if(adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                adapter.notifyDataSetChanged();
                ScreenshotPagerBinding binding = owner.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((ViewPager2)binding.primary).setCurrentItem(owner.currentPosition, false);
                return Unit.INSTANCE;
            }
        }
    }
}
