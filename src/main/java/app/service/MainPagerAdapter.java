package app.service;

import F0.FragmentStateAdapter;

import F3.CheckListFragment;

import G1.ParentFragmentFactory;

import K4.Function1;

import R3.AppLog;

import androidx.lifecycle.Lifecycle;

import g0.Fragment;
import g0.FragmentManager;
import g0.StringFormatter;

import app.ai.AiFragment;

import B3.ParentFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public Function1 fragmentInitializer;

    @Override // F0.FragmentStateAdapter
    public final int getItemCount() {
        return 2;
    }

    @Override // F0.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        ParentFragment fragment;
        AppLog.f("MainPagerAdapter", "createFragment, position=" + position, null);
        if (position == 0) {
            fragment = ParentFragmentFactory.a(CheckListFragment.class.getName());
        } else {
            if (position != 1) {
                throw new IllegalStateException(StringFormatter.h(position, "createFragment, invalid position="));
            }
            fragment = ParentFragmentFactory.a(AiFragment.class.getName());
        }
        Function1 initializer = this.fragmentInitializer;
        if (initializer != null) {
            initializer.invoke(fragment);
        }
        return fragment;
    }

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
