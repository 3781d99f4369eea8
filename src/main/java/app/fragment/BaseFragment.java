package app.fragment;

import app.snackbar.AccessibleSnackbar;
import app.snackbar.SnackbarCallback;
import app.snackbar.SnackbarRecord;

import app.talsanex.core.ClassMapping;

import app.core.AppContextProvider;

import app.worker.ImageResolutionFragmentBinding;

import app.support.AppPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import host.Dispatcher;
import host.HostActivity;

import com.google.android.material.snackbar.SnackbarContentLayout;

import handler.OnBackPressedHandler;
import handler.OnKeyDownHandler;

import events.EventRegistry;

import ui.PageFragment;

import compat.CompatActivity;

import lang.Checks;
import lang.ClassRef;

import io.github.fensalio.talsanex.app.MainActivity;

/**
 * Base page fragment. It owns at most one snackbar, and it listens to app preferences between
 * onViewCreated and onDestroyView.
 */
public class BaseFragment extends PageFragment implements OnBackPressedHandler, OnKeyDownHandler, SharedPreferences.OnSharedPreferenceChangeListener {

    public AccessibleSnackbar snackbar;

    public static void showSnackbar(final BaseFragment baseFragment, final String str) {
        // Calling a method on a null fragment throws NullPointerException here, before any work is
        // done.
        baseFragment.getClass();
        MainActivity mainActivity = baseFragment.getMainActivity();
        View view = null;
        if (mainActivity != null) {
            PageFragment fragment = mainActivity.currentFragment;
            Object parent = null;
            if (fragment != null) {
                View view2 = fragment.rootView;
                if (view2 != null) {
                    parent = view2.getParent();
                }
            }
            if (parent instanceof View) {
                view = (View) parent;
            }
        }
        // If no anchor view is found, the call does nothing and any existing snackbar stays.
        if (view != null) {
            AccessibleSnackbar current = baseFragment.snackbar;
            if (current != null) {
                current.dispatchDismiss(3);
            }
            // Any earlier snackbar is dismissed first, so at most one is held. A hidden fragment
            // then shows nothing new.
            baseFragment.snackbar = null;
            if (baseFragment.isHidden()) {
                return;
            }
            int[] styleAttrs = AccessibleSnackbar.STYLE_ATTRS;
            ViewGroup view3 = null;
            View view4 = view;
            // Walks up from the anchor. The first CoordinatorLayout wins, as does a FrameLayout
            // with that id. Otherwise the topmost FrameLayout seen is the fallback parent.
            do {
                if (view4 instanceof CoordinatorLayout) {
                    view3 = (ViewGroup) view4;
                    break;
                } else {
                    if (view4 instanceof FrameLayout) {
                        if (view4.getId() == 16908290) {
                            view3 = (ViewGroup) view4;
                            break;
                        }
                        view3 = (ViewGroup) view4;
                    }
                    ViewParent parent2 = view4.getParent();
                    view4 = parent2 instanceof View ? (View) parent2 : null;
                }
            } while (view4 != null);
            // Fails loudly when neither a CoordinatorLayout nor a FrameLayout is an ancestor.
            if (view3 == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = view3.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AccessibleSnackbar.STYLE_ATTRS);
            // Both style attributes must resolve to pick the second layout; if either is missing,
            // the first layout is used.
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
            obtainStyledAttributes.recycle();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) from.inflate((resourceId == -1 || resourceId2 == -1) ? 2131492899 : 2131492970, view3, false);
            final AccessibleSnackbar accessibleSnackbar = new AccessibleSnackbar(context, view3, contentLayout, contentLayout);
            ((SnackbarContentLayout) accessibleSnackbar.contentContainer.getChildAt(0)).getMessageView().setText(str);
            accessibleSnackbar.duration = -1;
            baseFragment.snackbar = accessibleSnackbar;
            final ImageResolutionFragmentBinding manager = ImageResolutionFragmentBinding.getInstance();
            int i = accessibleSnackbar.duration;
            int i2 = -2;
            // A duration of -2 passes through unchanged. Any other value is replaced by the
            // accessibility manager's recommended timeout.
            if (i != -2) {
                i2 = accessibleSnackbar.accessibilityManager.getRecommendedTimeoutMillis(i, 3);
            }
            final SnackbarCallback callback = accessibleSnackbar.managerCallback;
            // Record changes happen under the manager lock. If this snackbar is already current,
            // only its duration and timeout are refreshed.
            synchronized (manager.lock) {
                if (manager.isCurrent(callback)) {
                    SnackbarRecord snackbarRecord = (SnackbarRecord) manager.currentRecord;
                    snackbarRecord.duration = i2;
                    ((Handler) manager.handler).removeCallbacksAndMessages(snackbarRecord);
                    manager.scheduleTimeout((SnackbarRecord) manager.currentRecord);
                } else {
                    SnackbarRecord snackbarRecord2 = (SnackbarRecord) manager.nextRecord;
                    // An existing next record is reused only when it belongs to the same callback.
                    // Otherwise a new record replaces it.
                    if (snackbarRecord2 == null || callback == null || snackbarRecord2.callback.get() != callback) {
                        manager.nextRecord = new SnackbarRecord(i2, callback);
                    } else {
                        ((SnackbarRecord) manager.nextRecord).duration = i2;
                    }
                    SnackbarRecord snackbarRecord3 = (SnackbarRecord) manager.currentRecord;
                    // When cancelRecord accepts the current record, the next one is not shown
                    // here. Otherwise the current record is cleared and the next is shown at once.
                    if (snackbarRecord3 == null || !manager.cancelRecord(snackbarRecord3, 4)) {
                        manager.currentRecord = null;
                        manager.showNext();
                    }
                }
            }
        }
    }

    /**
     * Returns null when the host activity is not a MainActivity.
     */
    public final MainActivity getMainActivity() {
        CompatActivity hostActivity = getHostActivity();
        if (!(hostActivity instanceof MainActivity)) {
            hostActivity = null;
        }
        return (MainActivity) hostActivity;
    }

    public final Context getSafeContext() {
        Context context = getContext();
        // Falls back to the context from AppContextProvider while the fragment has none.
        return context == null ? AppContextProvider.get() : context;
    }

    /**
     * Pushes onto the current parent fragment's back stack by class name. Does nothing without an
     * activity or parent fragment.
     */
    public final void openFragment(ClassRef fragmentType, Bundle args) {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            ParentFragment parentFragment = activity.currentFragment;
            if (parentFragment != null) {
                parentFragment.pushChildToBackStack(args, ClassMapping.toJavaClass(fragmentType).getName());
            }
        }
    }

    public final void refreshToolbar() {
        MainActivity mainActivity = getMainActivity();
        BaseFragment currentChild = null;
        if (mainActivity != null) {
            ParentFragment parentFragment = mainActivity.currentFragment;
            if (parentFragment != null) {
                currentChild = parentFragment.getCurrentChild();
            }
        }
        // Only the child currently shown by the parent fragment triggers a toolbar dispatch.
        if (Checks.areEqual(this, currentChild)) {
            HostActivity hostActivity = this.getMainActivity();
            if (hostActivity != null) {
                Dispatcher dispatcher = hostActivity.getDispatcher();
                if (dispatcher != null) {
                    dispatcher.dispatch();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        this.called = true;
        EventRegistry.release(this);
        EventRegistry.release(getHostObject());
        // Pairs with the registration in onViewCreated, so the listener lives only as long as the
        // view.
        AppPreferences.prefs.unregisterOnSharedPreferenceChangeListener(this);
        AccessibleSnackbar current = this.snackbar;
        if (current != null) {
            current.dispatchDismiss(3);
        }
        this.snackbar = null;
    }

    /**
     * Never consumes back presses; subclasses override to handle them.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent event) {
        // A null event is rejected; key presses are never consumed.
        Checks.checkParameter(event, "event");
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The snackbar is dropped when hidden. showSnackbar also refuses to show one while hidden.
        if (hidden) {
            AccessibleSnackbar current = this.snackbar;
            if (current != null) {
                current.dispatchDismiss(3);
            }
            this.snackbar = null;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String str) {
        Checks.checkParameter(sp, "sp");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Checks.checkParameter(view, "view");
        AppPreferences.prefs.registerOnSharedPreferenceChangeListener(this);
    }
}
