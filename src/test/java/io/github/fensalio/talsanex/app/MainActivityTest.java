package io.github.fensalio.talsanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import app.ai.AiFragment;
import app.event.PremiumStore;
import app.fragment.BaseFragment;
import app.fragment.NavigationEvent;
import app.fragment.ParentFragment;
import app.launcher.CheckListFragment;
import app.support.AppPreferences;

import com.google.android.material.search.SearchView.TransitionState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** MainActivity's two pages and the back-stack and swipe rules that it and ParentFragment apply. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A child page; its "consume" argument says whether it takes back presses itself. */
    public static class Page extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(inflater.getContext());
        }

        @Override
        public boolean onBackPressed() {
            return requireArguments().getBoolean("consume");
        }
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void push(ParentFragment parent, boolean consume) {
        Bundle args = new Bundle();
        args.putBoolean("consume", consume);
        parent.pushChildToBackStack(args, Page.class.getName());
    }

    @After
    public void reset() {
        // The preferences and the event bus outlive a test's application.
        AppPreferences.preferences.edit().clear().commit();
        PremiumStore.INSTANCE.dispatch(new NavigationEvent(TransitionState.HIDDEN), false);
    }

    @Test
    public void startShowsBothPages() {
        MainActivity activity = start();
        assertEquals(2, activity.binding.pager.getAdapter().getItemCount());
        assertSame(activity.fragmentAt(0), activity.currentFragment);
        assertTrue(activity.fragmentAt(0).getCurrentChild() instanceof CheckListFragment);
        assertTrue(activity.fragmentAt(1).getCurrentChild() instanceof AiFragment);
        assertTrue(activity.fragmentAt(0).getCurrentChild().getView().isShown());
    }

    @Test
    public void phoneBackStackGoesThroughTheCurrentParent() {
        MainActivity activity = start();
        ParentFragment parent = activity.currentFragment;
        assertFalse(activity.onBackPressedCallback.isEnabled());
        assertFalse(activity.binding.pager.isUserInputEnabled());
        assertEquals(View.GONE, activity.binding.indicator.getVisibility());

        push(parent, false);
        push(parent, true);
        assertEquals(3, parent.getBackStack().size());
        assertTrue(parent.getCurrentChild() instanceof Page);
        assertTrue(activity.onBackPressedCallback.isEnabled());
        assertFalse(activity.binding.pager.isUserInputEnabled());

        // The top child takes the press: nothing is popped.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(3, parent.getBackStack().size());
        assertTrue(parent.popChildFromBackStack(false));
        assertEquals(2, parent.getBackStack().size());
        assertTrue(parent.getCurrentChild().isVisible());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, parent.getBackStack().size());
        assertTrue(parent.getCurrentChild() instanceof CheckListFragment);
        assertTrue(parent.getCurrentChild().isVisible());
        assertFalse(activity.onBackPressedCallback.isEnabled());
        // The first child is never popped.
        assertFalse(parent.popChildFromBackStack(true));
        assertFalse(parent.onBackPressed());

        push(parent, false);
        push(parent, false);
        parent.clearBackStack(true);
        assertEquals(1, parent.getBackStack().size());
        assertEquals(1, parent.getChildFragmentManager().getFragments().size());
        assertFalse(activity.onBackPressedCallback.isEnabled());

        assertThrows(IllegalArgumentException.class, () -> parent.pushChildToBackStack(new Bundle(), Fragment.class.getName()));
        assertEquals(1, parent.getBackStack().size());
    }

    @Test
    public void recreatedActivityKeepsTheBackStack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        push(controller.get().currentFragment, false);
        controller.recreate();
        ShadowLooper.idleMainLooper();
        MainActivity activity = controller.get();
        ParentFragment parent = activity.currentFragment;
        assertSame(activity.fragmentAt(0), parent);
        assertEquals(2, parent.getBackStack().size());
        assertTrue(parent.getCurrentChild() instanceof Page);
        assertTrue(parent.getCurrentChild().isVisible());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, parent.getBackStack().size());
        assertTrue(parent.getCurrentChild() instanceof CheckListFragment);
        assertTrue(parent.getCurrentChild().isVisible());
    }

    @Test
    public void phoneLeavesTheAiPageForTheFirst() {
        MainActivity activity = start();
        activity.binding.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.binding.pager.getCurrentItem());
        assertSame(activity.fragmentAt(0), activity.currentFragment);
        assertEquals(1, activity.fragmentAt(1).getBackStack().size());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletSwipesOnlyAtTheRootWithTheSearchHidden() {
        MainActivity activity = start();
        ParentFragment parent = activity.currentFragment;
        assertTrue(activity.binding.pager.isUserInputEnabled());
        assertEquals(View.VISIBLE, activity.binding.indicator.getVisibility());

        push(parent, false);
        assertFalse(activity.binding.pager.isUserInputEnabled());
        assertEquals(View.GONE, activity.binding.indicator.getVisibility());
        assertTrue(activity.onBackPressedCallback.isEnabled());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.binding.pager.isUserInputEnabled());
        assertFalse(activity.onBackPressedCallback.isEnabled());

        // An open search view takes the back press and stops swiping, even at the root.
        PremiumStore.INSTANCE.dispatch(new NavigationEvent(TransitionState.SHOWN), false);
        assertEquals("SHOWN", activity.currentTransitionState);
        assertFalse(activity.binding.pager.isUserInputEnabled());
        assertTrue(activity.onBackPressedCallback.isEnabled());
        PremiumStore.INSTANCE.dispatch(new NavigationEvent(TransitionState.HIDING), false);
        assertTrue(activity.binding.pager.isUserInputEnabled());
        assertFalse(activity.onBackPressedCallback.isEnabled());

        // The AI page stays on tablets, and becomes the page that takes the back press.
        activity.binding.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.binding.pager.getCurrentItem());
        assertSame(activity.fragmentAt(1), activity.currentFragment);
    }

    @Test
    public void darkModeAndPrivacyModeFromThePreferences() {
        AppPreferences.preferences.edit().putBoolean("key_dark_mode_always", true).putBoolean("key_privacy_mode", true).commit();
        MainActivity dark = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertNotEquals(0, dark.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        AppPreferences.preferences.edit().putBoolean("key_privacy_mode", false).commit();
        assertEquals(0, dark.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        AppPreferences.preferences.edit().putBoolean("key_dark_mode_always", false).commit();
        MainActivity light = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0, light.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
