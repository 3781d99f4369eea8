/*
 * Supplies one screenshot page fragment per item for a ViewPager2. It reads the list it was given
 * by reference, so the owner's changes to that list show up once the owner notifies the adapter.
 * Each page receives its item, position, the item count and the current window insets as fragment
 * arguments.
 */
package app.screenshot;

import android.graphics.Insets;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.extension.ExtensionItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotPagerAdapter extends FragmentStateAdapter {
    /**
     * Optional. While it is null, new pages receive null window insets.
     */
    public androidx.core.graphics.Insets insetsProvider;
    public final List items;

    public ScreenshotPagerAdapter(Fragment fragment, ArrayList list) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = new screenshot.ScreenshotFragment();
        ExtensionItem item = (ExtensionItem)this.items.get(position);
        // The position and total are fixed into the page's arguments when it is created. A page
        // made earlier keeps the count it was created with.
        int total = this.items.size();
        androidx.core.graphics.Insets insetsProvider = this.insetsProvider;
        // Converted to platform Insets so the value can be stored in the Bundle as a Parcelable.
        Insets insets = insetsProvider == null ? null : insetsProvider.toPlatformInsets();
        Intrinsics.checkNotNullParameter(item, "item");
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_item", item);
        bundle.putInt("extra_position", position);
        bundle.putInt("extra_total_count", total);
        bundle.putParcelable("extra_window_insets", insets);
        fragment.setArguments(bundle);
        return fragment;
    }
}
