/*
 * Hosts the main screen: a pager of ParentFragment pages whose selected position and a transition
 * state string ("HIDDEN", "HIDING", "SHOWING", "SHOWN") are saved in the instance state and
 * restored on recreation. Preferences drive three behaviours: dark mode, chosen in
 * attachBaseContext before any view exists; the secure-window flag, applied in onCreate and
 * re-applied live through the preference listener; and a biometric prompt shown on resume. The two
 * static helpers read the shared fields currentTransitionState and binding together with a
 * fragment's back stack size to decide whether system back is intercepted and whether the pager
 * can be swiped. Event observers and the preference listener are registered in onCreate and
 * released in onDestroy.
 */
package io.github.fensalio.talsanex.app;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import app.ai.AiFragment;
import app.event.PremiumStore;
import app.core.AppContainer;
import app.fragment.NavigationEvent;
import app.fragment.ParentFragment;
import app.input.OnKeyDownHandler;
import app.callbacks.ProductDetailsCallback;
import app.launcher.CheckPermissionsEvent;
import app.layout.LayoutUtils;
import app.pager.PageChangeListener;
import app.service.MainActivityCallback;
import app.service.MainPagerAdapter;
import app.service.BiometricAuthCallback;
import app.task.PostRunnable;
import app.support.AppLog;
import app.support.AppPreferences;


import app.worker.ActivityMainBinding;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Reflection;

public final class MainActivity extends AppCompatActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = "MainActivity";
    private static final String SAVED_CURRENT_POSITION = "saved_current_position";
    private static final String SAVED_CURRENT_TRANSITION_STATE = "saved_current_transition_state";
    public static final int DEFAULT_POSITION = 0;

    public int currentPosition;
    public ParentFragment currentFragment;
    public String currentTransitionState;
    public ActivityMainBinding binding;
    public final OnBackPressedCallback onBackPressedCallback;
    public final MainActivityCallback transitionListener;
    public final MainPagerAdapter pagerAdapter;

    /**
     * The back callback is created and added to the dispatcher here, before onCreate, so the
     * static helpers can toggle it at any point in the activity's life.
     */
    public MainActivity() {
        currentTransitionState = "HIDDEN";
        onBackPressedCallback = new PageBackCallback(1, this);
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        transitionListener = new MainActivityCallback(this, 1);
        pagerAdapter = new MainPagerAdapter(
                this.getSupportFragmentManager(),
                this.getLifecycle()
        );
        pagerAdapter.setCallback(new MainActivityCallback(this, 0));
    }

    /**
     * super.onCreate must run first because onCreate inflates and sets the content view
     * immediately after calling this. Drawing edge to edge is switched on here, which is why the
     * indicator gets its own insets listener in setupViewPager.
     */
    public final void initialize(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        AppPreferences.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void attachBaseContext(@NonNull Context newBase) {
        // This runs before onCreate, so the chosen night mode is already in effect when the layout
        // is inflated. When the preference is missing or false, the system setting is followed.
        if (AppPreferences.preferences.getBoolean("key_dark_mode_always", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initialize(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A fresh launch starts on page 0. A recreation with 2 saved starts on page 2.
        currentPosition = (savedInstanceState != null) ?
                savedInstanceState.getInt(SAVED_CURRENT_POSITION, DEFAULT_POSITION) :
                DEFAULT_POSITION;
        // This runs before the adapter is attached. On a fresh start no page fragment is usually
        // registered yet, so the result can be null, which is why the listener is only attached
        // when a fragment was found.
        currentFragment = fragmentAt(currentPosition);
        if (currentFragment != null) {
            currentFragment.setOnChildChanged(transitionListener);
        }
        currentTransitionState = (savedInstanceState != null) ?
                savedInstanceState.getString(SAVED_CURRENT_TRANSITION_STATE, "HIDDEN") :
                "HIDDEN";
        AppLog.info(TAG,
                "onCreate, currentPosition=" + currentPosition +
                        ", currentTransitionState=" + currentTransitionState, null);

        setupViewPager();

        // Both observers are bound to this activity as owner. PremiumStore.unregister in onDestroy
        // releases them.
        PremiumStore.observe(this, Reflection.getOrCreateKotlinClass(CheckPermissionsEvent.class),
                new MainActivityCallback(this, 2));
        PremiumStore.observe(this, Reflection.getOrCreateKotlinClass(NavigationEvent.class),
                new MainActivityCallback(this, 3));

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        // onSharedPreferenceChanged adds or clears it when the preference flips while the activity
        // is alive.
        if (AppPreferences.preferences.getBoolean("key_privacy_mode", false)) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void setupViewPager() {
        AppLog.debug(TAG, "setupViewPager", null);
        binding.pager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive, so neighbouring ParentFragments
        // persist while swiping.
        binding.pager.setOffscreenPageLimit(1);
        // false skips the scroll animation, so a restored position is shown directly instead of
        // animating from page 0.
        binding.pager.setCurrentItem(currentPosition, false);

        binding.pager.registerOnPageChangeCallback(new PageChangeListener(4, this));

        binding.indicator.attachTo(binding.pager);

        ViewCompat.setOnApplyWindowInsetsListener(binding.indicator, new ProductDetailsCallback(11, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PremiumStore.unregister(this);
        AppPreferences.preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        var parent = currentFragment;
        // The current page fragment gets the key first. Only if it is not an OnKeyDownHandler, or
        // it declines the key, does the default activity handling run.
        if (parent instanceof OnKeyDownHandler && parent.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.info(TAG, "onResume", null);

        AppContainer.get().startConnection();
        // activityCount is maintained by MainApplication's lifecycle callbacks. The prompt only
        // appears when at most one activity is alive, and it reappears on every such resume while
        // privacy mode is on.
        if (AppContainer.getApplication().activityCount <= 1 &&
                AppPreferences.preferences.getBoolean("key_privacy_mode", false)) {
            binding.getRoot().setVisibility(View.INVISIBLE);
            // Keep the content hidden until the user authenticates
            final Executor executor = ContextCompat.getMainExecutor(this);
            // The main executor delivers the authentication callbacks on the UI thread, where
            // views can be changed.
            final BiometricPrompt biometric = new BiometricPrompt(this, executor, new BiometricAuthCallback(this));
            final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(2131886420))
                    .setSubtitle(getString(2131886421))
                    .setAllowedAuthenticators(AppContainer.getApplication().authenticators)
                    .build();
            biometric.authenticate(promptInfo);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLog.info(TAG,
                "onSaveInstanceState, currentPosition=" + currentPosition +
                        ", currentTransitionState=" + currentTransitionState, null);
        // These keys are the ones onCreate reads back, with the same defaults of 0 and "HIDDEN".
        outState.putInt(SAVED_CURRENT_POSITION, currentPosition);
        outState.putString(SAVED_CURRENT_TRANSITION_STATE, currentTransitionState);
    }

    @Override
    public void onSharedPreferenceChanged(@NonNull SharedPreferences sp, String key) {
        AppLog.info(TAG, "onSharedPreferenceChanged, key=" + key, null);
        // key can be null, and TextUtils.equals handles that without throwing. The new value is
        // read from AppPreferences.preferences, not from the sp argument.
        if (TextUtils.equals(key, "key_privacy_mode")) {
            if (AppPreferences.preferences.getBoolean("key_privacy_mode", false)) {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * Decides whether this activity intercepts system back. In "HIDING" or "HIDDEN" it intercepts
     * only when the fragment's back stack holds at least two entries: with a size of 1 it is
     * disabled, so back falls through to the dispatcher's default. In "SHOWING" or "SHOWN" it is
     * always enabled. Any other state leaves the enabled flag as it was.
     */
    public static void updateOnBackPressedCallbackEnabled(
            @NonNull MainActivity self, @NonNull ParentFragment fragment) {
        final String firstFragmentClassName = fragment.getFirstFragmentClassName();
        final int size = fragment.getBackStack().size();
        AppLog.debug(TAG,
                "updateOnBackPressedCallbackEnabled" +
                        ", currentTransitionState=" + self.currentTransitionState +
                        ", firstFragmentClassName=" + firstFragmentClassName +
                        ", size=" + size, null);

        if (Objects.equals(self.currentTransitionState, "HIDING") ||
                Objects.equals(self.currentTransitionState, "HIDDEN")) {
            self.onBackPressedCallback.setEnabled(size >= 2);
        } else if (Objects.equals(self.currentTransitionState, "SHOWING") ||
                Objects.equals(self.currentTransitionState, "SHOWN")) {
            self.onBackPressedCallback.setEnabled(true);
        }
    }

    /**
     * On tablets, swiping and the indicator are enabled only when the back stack holds fewer than
     * two entries and the state is "HIDING" or "HIDDEN". For example, a size of 1 with "SHOWN"
     * gives false, and an unrecognised state also gives false. On other devices both are always
     * off.
     */
    public static void updateViewPagerSwipeEnabled(
            @NonNull MainActivity self, @NonNull ParentFragment fragment) {
        final String firstFragmentClassName = fragment.getFirstFragmentClassName();
        final int size = fragment.getBackStack().size();
        AppLog.debug(TAG,
                "updateViewPagerSwipeEnabled" +
                        ", currentTransitionState=" + self.currentTransitionState +
                        ", firstFragmentClassName=" + firstFragmentClassName +
                        ", size=" + size, null);

        if (LayoutUtils.isTablet(self)) {
            var enabled = false;
            if (size >= 2) {
                enabled = false;
            } else if (Objects.equals(self.currentTransitionState, "HIDING") ||
                    Objects.equals(self.currentTransitionState, "HIDDEN")) {
                enabled = true;
            } else if (Objects.equals(self.currentTransitionState, "SHOWING") ||
                    Objects.equals(self.currentTransitionState, "SHOWN")) {
                enabled = false;
            }
            self.binding.pager.setUserInputEnabled(enabled);
            self.binding.indicator.setVisibility(enabled ? View.VISIBLE : View.GONE);
        } else {
            // When the first fragment in the stack is an AiFragment, the stack is cleared. The
            // follow-up runnable is posted to the pager so it runs on a later pass of the UI
            // thread, not inside this call.
            if (Objects.equals(firstFragmentClassName, AiFragment.class.getName())) {
                fragment.clearBackStack(false);
                self.binding.pager.post(new PostRunnable(18, self));
            }
            self.binding.pager.setUserInputEnabled(false);
            self.binding.indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Looks a page fragment up by the tag "f" + position, so position 1 gives "f1". Returns null
     * when no fragment has that tag or when it is not a ParentFragment.
     */
    public final ParentFragment fragmentAt(int position) {
        String tag = "f" + position;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return (fragment instanceof ParentFragment) ? (ParentFragment) fragment : null;
    }
}
