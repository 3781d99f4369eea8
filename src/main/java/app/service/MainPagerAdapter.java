/*
 * Supplies two pages to a ViewPager2. Position 0 is a ParentFragment created for
 * CheckListFragment's class name, and position 1 one created for AiFragment. Each new page is
 * passed to the optional fragmentInitializer before it is returned, so setCallback must be called
 * before pages are created for the initializer to apply.
 */
package app.service;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.launcher.CheckListFragment;

import kotlin.jvm.functions.Function1;

import app.support.AppLog;

import androidx.lifecycle.Lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ai.AiFragment;

import app.fragment.ParentFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Null until setCallback is called; while null, pages are returned without that extra setup.
     */
    public Function1 fragmentInitializer;

    @Override // F0.FragmentStateAdapter
    public final int getItemCount() {
        return 2;
    }

    @Override // F0.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        ParentFragment fragment;
        AppLog.info("MainPagerAdapter", "createFragment, position=" + position, null);
        if (position == 0) {
            fragment = ParentFragment.newInstance(CheckListFragment.class.getName());
        } else {
            // Any position other than 0 or 1 throws, matching the count of 2 from getItemCount.
            if (position != 1) {
                throw new IllegalStateException("createFragment, invalid position=" + position);
            }
            fragment = ParentFragment.newInstance(AiFragment.class.getName());
        }
        Function1 initializer = this.fragmentInitializer;
        if (initializer != null) {
            initializer.invoke(fragment);
        }
        return fragment;
    }

    public final void setCallback(Function1 fragmentInitializer) {
        this.fragmentInitializer = fragmentInitializer;
    }

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
