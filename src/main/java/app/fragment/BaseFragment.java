package app.fragment;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.JvmClassMappingKt;

import app.core.AppContext;

import app.event.PremiumStore;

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

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import app.input.OnBackPressedHandler;
import app.input.OnKeyDownHandler;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import io.github.fensalio.talsanex.app.MainActivity;

/**
 * Base page fragment. It owns at most one snackbar, and it listens to app preferences between
 * onViewCreated and onDestroyView.
 */
public class BaseFragment extends Fragment implements OnBackPressedHandler, OnKeyDownHandler, SharedPreferences.OnSharedPreferenceChangeListener {

    public Snackbar snackbar;

    public static void showSnackbar(final BaseFragment baseFragment, final String str) {
        // Calling a method on a null fragment throws NullPointerException here, before any work is
        // done.
        baseFragment.getClass();
        MainActivity mainActivity = baseFragment.getMainActivity();
        View view = null;
        if (mainActivity != null) {
            ParentFragment fragment = mainActivity.currentFragment;
            Object parent = null;
            if (fragment != null) {
                View view2 = fragment.getView();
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
            Snackbar current = baseFragment.snackbar;
            if (current != null) {
                current.dismiss();
            }
            // Any earlier snackbar is dismissed first, so at most one is held. A hidden fragment
            // then shows nothing new.
            baseFragment.snackbar = null;
            if (baseFragment.isHidden()) {
                return;
            }
            // Snackbar.make finds the CoordinatorLayout or content FrameLayout above the anchor.
            Snackbar snackbar = Snackbar.make(view, str, Snackbar.LENGTH_SHORT);
            baseFragment.snackbar = snackbar;
            snackbar.show();
        }
    }

    /**
     * Returns null when the host activity is not a MainActivity.
     */
    public final MainActivity getMainActivity() {
        FragmentActivity hostActivity = getActivity();
        if (!(hostActivity instanceof MainActivity)) {
            hostActivity = null;
        }
        return (MainActivity) hostActivity;
    }

    public final Context getSafeContext() {
        Context context = getContext();
        // Falls back to the context from AppContextProvider while the fragment has none.
        return context == null ? AppContext.get() : context;
    }

    /** requireContext() under the short name that the launcher and settings code call. */
    public final Context V() {
        return requireContext();
    }

    /** openFragment under the name that the launcher and settings code call. */
    public final void navigateTo(KClass fragmentType, Bundle args) {
        openFragment(fragmentType, args);
    }

    /**
     * Pushes onto the current parent fragment's back stack by class name. Does nothing without an
     * activity or parent fragment.
     */
    public final void openFragment(KClass fragmentType, Bundle args) {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            ParentFragment parentFragment = activity.currentFragment;
            if (parentFragment != null) {
                parentFragment.pushChildToBackStack(args, JvmClassMappingKt.getJavaClass(fragmentType).getName());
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
        if (Intrinsics.areEqual(this, currentChild)) {
            ComponentActivity hostActivity = this.getMainActivity();
            if (hostActivity != null) {
                OnBackPressedDispatcher dispatcher = hostActivity.getOnBackPressedDispatcher();
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PremiumStore.unregister(this);
        PremiumStore.unregister(getViewLifecycleOwner());
        // Pairs with the registration in onViewCreated, so the listener lives only as long as the
        // view.
        AppPreferences.preferences.unregisterOnSharedPreferenceChangeListener(this);
        Snackbar current = this.snackbar;
        if (current != null) {
            current.dismiss();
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
        Intrinsics.checkNotNullParameter(event, "event");
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The snackbar is dropped when hidden. showSnackbar also refuses to show one while hidden.
        if (hidden) {
            Snackbar current = this.snackbar;
            if (current != null) {
                current.dismiss();
            }
            this.snackbar = null;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String str) {
        Intrinsics.checkNotNullParameter(sp, "sp");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppPreferences.preferences.registerOnSharedPreferenceChangeListener(this);
    }
}
