/*
 * Shows the app's settings as one RecyclerView list of rows under a toolbar menu, and keeps that
 * list in step with shared preferences. createContentView inflates the layout and stores the
 * binding. setupContent needs that binding, so createContentView must run first; setupContent then
 * wires the toolbar, the list, the adapter and an observer on the view model's events.
 * buildSettingItems builds every row from scratch and reads current preference values for the row
 * summaries, and onSharedPreferenceChanged reruns it for keys whose summary depends on a stored
 * value. Other preference changes act directly: switching night mode, or undoing privacy mode when
 * biometrics are unavailable.
 */
package app.settings;

import kotlin.jvm.internal.Reflection;

import Q.F_2;
import Q.P_2;

import W1.BiometricErrorStrings;

import X1.MainApplicationHolder;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import g0.r_2;
import g0.u_2;

import io.github.fensalio.talsanex.R;
import io.github.fensalio.talsanex.app.MainApplication;
import io.github.fensalio.talsanex.widget.recycler.FixLinearLayoutManager;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import p0.SettingsBinding;

public final class AppSettingsFragment extends B3.BaseToolbarFragment {
    /**
     * Shared by setupContent and onSharedPreferenceChanged; each rebuild hands it a whole new row
     * list rather than updating single rows.
     */
    public final F3.MixedItemAdapter adapter;
    /**
     * Null until createContentView runs; every read in setupContent checks it and throws an
     * uninitialized-property exception when it is absent.
     */
    public SettingsBinding binding;
    /**
     * Created lazily on the first getValue call, using the store and extras of the owner resolved
     * through the lazy built in the constructor.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel;

    public AppSettingsFragment() {
        F3.ProviderGetter ownerProducer = new F3.ProviderGetter(13, this);
        // LazyThreadSafetyMode.NONE does no locking, so this owner lazy must only be touched from
        // one thread.
        kotlin.Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new F3.ViewModelSupplier(ownerProducer, 1));
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        F3.LifecycleStateSupplier storeProducer = new F3.LifecycleStateSupplier(owner, 2);
        F3.LifecycleStateSupplier extrasProducer = new F3.LifecycleStateSupplier(owner, 3);
        this.viewModel = new androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, new F3.StoreOwnerSupplier(this, owner, 1), extrasProducer);
        this.adapter = new F3.MixedItemAdapter(2);
        ResultContract contract = new ResultContract(0);
        SettingsMenuListener callback = new SettingsMenuListener(this);
        b2.a_2 registry = new b2.a_2(this);
        // Registering for an activity result must happen during construction; once past that point
        // the exception below is thrown, as its message spells out.
        if (l > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // u_2 and the launcher built at the end of the constructor share this one AtomicReference,
        // which starts out empty here.
        AtomicReference reference = new AtomicReference<>();
        u_2 preAttachedListener = new u_2(this, registry, reference, contract, callback);
        if (l >= 0) {
            preAttachedListener.a();
        } else {
            e0.add(preAttachedListener);
        }
        this.activityResultLauncher = new r_2(reference);
    }

    /**
     * Runs after createContentView, since each binding read below fails if binding is still null;
     * it builds the rows once and then relies on onSharedPreferenceChanged to rebuild them.
     */
    @Override
    public final void setupContent(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        B3.BaseToolbarFragment.setupToolbar(this);
        getToolbar().setTitle(2131886469);
        getToolbar().inflateMenu(2131623940);
        getToolbar().setOnMenuItemClickListener(new SettingsMenuListener(this));
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With no item animator, the rows swap in place without change animations whenever the
        // adapter receives a rebuilt list.
        settingsBinding.recycler.setItemAnimator(null);
        SettingsBinding settingsBinding2 = this.binding;
        if (settingsBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        V();
        FixLinearLayoutManager fixLinearLayoutManager = new FixLinearLayoutManager(1, false);
        RecyclerView recyclerView = settingsBinding2.recycler;
        recyclerView.setLayoutManager(fixLinearLayoutManager);
        SettingsBinding settingsBinding3 = this.binding;
        if (settingsBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        app.decor.SeparatorDecoration decoration = new app.decor.SeparatorDecoration(V());
        settingsBinding3.recycler.addItemDecoration(decoration);
        // The first full row list; later preference changes replace it through the same adapter.
        ArrayList arrayList = buildSettingItems();
        F3.MixedItemAdapter itemAdapter = this.adapter;
        itemAdapter.m(arrayList);
        SettingsBinding settingsBinding4 = this.binding;
        if (settingsBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        settingsBinding4.recycler.setAdapter(itemAdapter);
        SettingsBinding settingsBinding5 = this.binding;
        if (settingsBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = settingsBinding5.recycler;
        SettingsMenuListener settingsMenuListener = new SettingsMenuListener(this);
        WeakHashMap weakHashMap = P_2.a;
        F_2.u(recyclerView2, settingsMenuListener);
        ((SettingsViewModel) this.viewModel.getValue()).events.observe(q(), new app.launcher.LiveDataObserver(4, new app.work.DispatchLambda(2, this)));
    }

    /**
     * Inflates the settings layout without attaching it, requires a view with id recycler, and
     * records the root and the recycler in binding for setupContent; the cast below requires the
     * layout root to be a ConstraintLayout.
     */
    @Override
    public final ConstraintLayout createContentView(LayoutInflater layoutInflater, ConstraintLayout constraintLayout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflatedView = layoutInflater.inflate(2131492927, constraintLayout, false);
        RecyclerView recyclerView = (RecyclerView) W1.h_2.a(inflatedView, R.id.recycler);
        // A layout lacking the recycler fails right here, naming the missing resource, rather than
        // later with a bare null.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(R.id.recycler)));
        }
        ConstraintLayout root = (ConstraintLayout) inflatedView;
        this.binding = new SettingsBinding(root, recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Builds a fresh, ordered list in which list order is display order. Rows made as
     * P3.ProviderItem carry a preference key. Rows made as E3.SettingsItem each get a
     * SettingsClickListener with its own index, 1 through 7 and then 0, and all of them pass 0,
     * null and 112 as the trailing arguments. Summaries are read from preferences at build time,
     * so they only change when this method runs again.
     */
    public final ArrayList buildSettingItems() {
        ArrayList arrayList = new ArrayList();
        Drawable drawable = G.a_2.b(V(), 2131230919);
        String string1 = o(2131886449);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
        String string2 = o(2131886448);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String str = o(2131886448);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        arrayList.add(new P3.ProviderItem("key_foreground_service", drawable, string1, string2, str));
        Drawable drawable2 = G.a_2.b(V(), 2131230917);
        String string3 = o(2131886446);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = o(2131886445);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String str2 = o(2131886444);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
        arrayList.add(new P3.ProviderItem("key_dark_mode_always", drawable2, string3, string4, str2));
        Drawable drawable3 = G.a_2.b(V(), 2131230920);
        String string5 = o(2131886456);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String string6 = o(2131886455);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        String str3 = o(2131886455);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
        arrayList.add(new P3.ProviderItem("key_privacy_mode", drawable3, string5, string6, str3));
        Drawable drawable4 = G.a_2.b(V(), 2131230921);
        String string7 = o(2131886216);
        String string8 = o(2131886222);
        SettingsClickListener listener = new SettingsClickListener(this, 1);
        arrayList.add(new E3.SettingsItem(drawable4, string7, string8, listener, 0, null, 112));
        Drawable drawable5 = G.a_2.b(V(), 2131230916);
        String string9 = o(2131886451);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
        String string10 = o(2131886450);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
        String str4 = o(2131886450);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str4, "getString(...)");
        arrayList.add(new P3.ProviderItem("key_grayscale_image", drawable5, string9, string10, str4));
        Drawable drawable6 = G.a_2.b(V(), 2131230924);
        String string11 = o(2131886454);
        SharedPreferences sharedPreferences = R3.AppPreferences.preferences;
        String resolution;
        // Only a stored 720 picks the first label; anything else, including the default 480 used
        // when the key is unset, picks the second.
        if (sharedPreferences.getInt("key_image_resolution", 480) == 720) {
            resolution = o(2131886453);
        } else {
            resolution = o(2131886452);
        }
        SettingsClickListener listener2 = new SettingsClickListener(this, 2);
        arrayList.add(new E3.SettingsItem(drawable6, string11, resolution, listener2, 0, null, 112));
        Drawable drawable7 = G.a_2.b(V(), 2131230928);
        String string12 = o(2131886466);
        // The summary is whatever TextRecognitionLabels gives for the value returned by
        // R3.AppPreferences.getTextRecognition; a change to key_text_recognition triggers a
        // rebuild in onSharedPreferenceChanged.
        String stringExt = n3.TextRecognitionLabels.getLabel(R3.AppPreferences.getTextRecognition());
        SettingsClickListener listener3 = new SettingsClickListener(this, 3);
        arrayList.add(new E3.SettingsItem(drawable7, string12, stringExt, listener3, 0, null, 112));
        Drawable drawable8 = G.a_2.b(V(), 2131230902);
        String string13 = o(2131886440);
        // Matches are exact. A stored 1209600000 picks the second label, and Long.MAX_VALUE has
        // its own label. Any value not listed, including the default 2592000000 used when the key
        // is unset, falls to the final branch.
        long autoDelete = sharedPreferences.getLong("key_auto_delete", 2592000000L);
        String autoDeleteText;
        if (autoDelete == 604800000L) {
            autoDeleteText = o(2131886437);
        } else if (autoDelete == 1209600000L) {
            autoDeleteText = o(2131886435);
        } else if (autoDelete == 7776000000L) {
            autoDeleteText = o(2131886438);
        } else if (autoDelete == Long.MAX_VALUE) {
            autoDeleteText = o(2131886439);
        } else {
            autoDeleteText = o(2131886436);
        }
        SettingsClickListener listener4 = new SettingsClickListener(this, 4);
        arrayList.add(new E3.SettingsItem(drawable8, string13, autoDeleteText, listener4, 0, null, 112));
        Drawable drawable9 = G.a_2.b(V(), 2131230945);
        String string15 = o(2131886460);
        String string16 = o(2131886459);
        SettingsClickListener listener5 = new SettingsClickListener(this, 5);
        arrayList.add(new E3.SettingsItem(drawable9, string15, string16, listener5, 0, null, 112));
        Drawable drawable10 = G.a_2.b(V(), 2131230922);
        String string17 = o(2131886468);
        String string18 = p(2131886467, "1.2.2", 29);
        SettingsClickListener listener6 = new SettingsClickListener(this, 6);
        arrayList.add(new E3.SettingsItem(drawable10, string17, string18, listener6, 0, null, 112));
        Drawable drawable11 = G.a_2.b(V(), 2131230942);
        String string19 = o(2131886458);
        String string20 = o(2131886457);
        SettingsClickListener listener7 = new SettingsClickListener(this, 7);
        arrayList.add(new E3.SettingsItem(drawable11, string19, string20, listener7, 0, null, 112));
        Drawable drawable12 = G.a_2.b(V(), 2131230906);
        String string21 = o(2131886443);
        String string22 = o(2131886442);
        SettingsClickListener listener8 = new SettingsClickListener(this, 0);
        arrayList.add(new E3.SettingsItem(drawable12, string21, string22, listener8, 0, null, 112));
        return arrayList;
    }

    /**
     * Logs each change, then acts by key. Dark mode and privacy mode act directly and return. Auto
     * delete, image resolution and text recognition rebuild every row so that their summaries are
     * current. Every other key, and a null key, changes nothing.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        int result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sp, "sp");
        R3.AppLog.info("SettingsFragment", "onSharedPreferenceChanged, key=" + key, null);
        if (key == null) {
            return;
        }
        switch (key) {
            case "key_dark_mode_always":
                if (R3.AppPreferences.preferences.getBoolean("key_dark_mode_always", false)) {
                    // Mode 2 forces night mode on; -1 falls back to following the system setting.
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                    return;
                } else {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                    return;
                }
            case "key_auto_delete":
                break;
            case "key_privacy_mode":
                {
                    SharedPreferences sharedPreferences = R3.AppPreferences.preferences;
                    // Turning privacy mode off needs no check.
                    if (!sharedPreferences.getBoolean("key_privacy_mode", false)) {
                        return;
                    }
                    BiometricManager biometricManager = V().getApplicationContext().getSystemService(BiometricManager.class);
                    MainApplication instance = MainApplication.instance;
                    MainApplication application = MainApplicationHolder.get();
                    // Without a BiometricManager the result is set to a non-zero code, so it takes
                    // the same path as a failed check.
                    if (biometricManager == null) {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                        result = 1;
                    } else {
                        result = biometricManager.canAuthenticate(application.authenticators);
                    }
                    // 0 is BiometricManager's success code; any other value means the device
                    // cannot authenticate with the authenticators the application asks for.
                    if (result == 0) {
                        return;
                    }
                    // If this listener is still registered, writing false re-enters it with the
                    // same key, and that second call stops at the check above because the value is
                    // now off. The user then sees the message BiometricErrorStrings gives for the
                    // result code.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("key_privacy_mode", false);
                    edit.apply();
                    B3.BaseFragment.showMessage(this, BiometricErrorStrings.getMessage(V(), result));
                    return;
                }
            case "key_image_resolution":
                break;
            case "key_text_recognition":
                break;
            default:
                return;
        }
        // Reached only for the three keys that break out of the switch above.
        ArrayList arrayList = buildSettingItems();
        this.adapter.m(arrayList);
    }

    /**
     * Set once in the constructor, from the same AtomicReference handed to u_2.
     */
    public final r_2 activityResultLauncher;
}
