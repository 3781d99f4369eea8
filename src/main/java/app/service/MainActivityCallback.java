/*
 * A single Function1 class whose behaviour is chosen by type. Type 0 sets a ParentFragment's
 * onChildChanged to the activity's transitionListener. Type 1 logs a back-stack change and
 * refreshes the activity's back-press and view-pager swipe settings from that parent. Type 2 and
 * every other type handle a CheckPermissionsEvent or a NavigationEvent by refreshing the same two
 * settings for the activity's current fragment. Always returns Unit.INSTANCE.
 */
package app.service;

import app.fragment.NavigationEvent;
import app.fragment.ParentFragment;

import app.launcher.CheckPermissionsEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.support.AppLog;

import io.github.fensalio.talsanex.app.MainActivity;

import kotlin.Unit;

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
        // Each branch casts obj to a fixed type, so the argument must match the type chosen at
        // construction or a ClassCastException is thrown. Any type of 3 or more goes to the
        // NavigationEvent branch.
        switch (this.type) {
            case 0:
                ParentFragment parent = (ParentFragment) obj;
                Intrinsics.checkNotNullParameter(parent, "parent");
                parent.onChildChanged = this.activity.transitionListener;
                break;
            case 1:
                ParentFragment pane = (ParentFragment) obj;
                Intrinsics.checkNotNullParameter(pane, "parent");
                MainActivity mainActivity = this.activity;
                AppLog.info("MainActivity", "onBackStackChanged, first=" + pane.getFirstFragmentClassName() + ", size=" + pane.backStack.size(), null);
                MainActivity.updateOnBackPressedCallbackEnabled(mainActivity, pane);
                MainActivity.updateViewPagerSwipeEnabled(mainActivity, pane);
                break;
            case 2:
                CheckPermissionsEvent permissionsEvent = (CheckPermissionsEvent) obj;
                Intrinsics.checkNotNullParameter(permissionsEvent, "event");
                MainActivity mainActivity2 = this.activity;
                AppLog.info("MainActivity", "onChanged, event=" + permissionsEvent, null);
                ParentFragment parentFragment = mainActivity2.currentFragment;
                // If no fragment is current yet, the event is only logged.
                if (parentFragment != null) {
                    MainActivity.updateOnBackPressedCallbackEnabled(mainActivity2, parentFragment);
                    MainActivity.updateViewPagerSwipeEnabled(mainActivity2, parentFragment);
                    break;
                }
                break;
            default:
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                Intrinsics.checkNotNullParameter(navigationEvent, "event");
                MainActivity mainActivity3 = this.activity;
                AppLog.info("MainActivity", "onChanged, event=" + navigationEvent, null);
                // The state's enum name is stored before the refresh, and it is stored even when
                // no fragment is current.
                mainActivity3.currentTransitionState = navigationEvent.state.name();
                ParentFragment parentFragment2 = mainActivity3.currentFragment;
                if (parentFragment2 != null) {
                    MainActivity.updateOnBackPressedCallbackEnabled(mainActivity3, parentFragment2);
                    MainActivity.updateViewPagerSwipeEnabled(mainActivity3, parentFragment2);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
