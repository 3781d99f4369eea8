package app.service;

import B3.NavigationEvent;
import B3.ParentFragment;

import F3.CheckPermissionsEvent;

import K4.Function1;

import L4.Intrinsics;
import L4.Lambda;

import R3.AppLog;

import io.github.fensalio.talsanex.app.MainActivity;

import y4.Unit;

public final class MainActivityCallback extends Lambda implements Function1 {
    public final int type;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int type) {
        super(1);
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // K4.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ParentFragment parent = (ParentFragment) obj;
                Intrinsics.e(parent, "parent");
                parent.onChildChanged = this.activity.transitionListener;
                break;
            case 1:
                ParentFragment pane = (ParentFragment) obj;
                Intrinsics.e(pane, "parent");
                MainActivity mainActivity = this.activity;
                AppLog.f("MainActivity", "onBackStackChanged, first=" + pane.getFirstFragmentClassName() + ", size=" + pane.backStack.size(), null);
                MainActivity.updateOnBackPressedCallbackEnabled(mainActivity, pane);
                MainActivity.updateViewPagerSwipeEnabled(mainActivity, pane);
                break;
            case 2:
                CheckPermissionsEvent permissionsEvent = (CheckPermissionsEvent) obj;
                Intrinsics.e(permissionsEvent, "event");
                MainActivity mainActivity2 = this.activity;
                AppLog.f("MainActivity", "onChanged, event=" + permissionsEvent, null);
                ParentFragment parentFragment = mainActivity2.currentFragment;
                if (parentFragment != null) {
                    MainActivity.updateOnBackPressedCallbackEnabled(mainActivity2, parentFragment);
                    MainActivity.updateViewPagerSwipeEnabled(mainActivity2, parentFragment);
                    break;
                }
                break;
            default:
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                Intrinsics.e(navigationEvent, "event");
                MainActivity mainActivity3 = this.activity;
                AppLog.f("MainActivity", "onChanged, event=" + navigationEvent, null);
                mainActivity3.currentTransitionState = navigationEvent.a.name();
                ParentFragment parentFragment2 = mainActivity3.currentFragment;
                if (parentFragment2 != null) {
                    MainActivity.updateOnBackPressedCallbackEnabled(mainActivity3, parentFragment2);
                    MainActivity.updateViewPagerSwipeEnabled(mainActivity3, parentFragment2);
                    break;
                }
                break;
        }
        return Unit.a;
    }
}
