/*
 * Lists the stored keyboard extensions in a RecyclerView with a floating add button, inside
 * BaseToolbarFragment's toolbar layout. createContentView builds the binding. setupContent
 * configures the list, drag support, window insets and the add button, observes the view model's
 * fetchAllEvents and launches FetchAllKeyboardExtensionsCoroutine. The same fetch is launched
 * again whenever the fragment becomes visible after being hidden, so showing it again reloads the
 * list.
 */
package app.ai;

import androidx.core.view.ViewCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fragment.BaseToolbarFragment;
import app.launcher.LiveDataObserver;
import app.launcher.MixedItemAdapter;
import app.launcher.ProviderGetter;
import app.support.AppLog;
import app.work.DispatchLambda;
import app.worker.KeyboardExtensionsBinding;
import io.github.fensalio.talsanex.widget.recycler.FixLinearLayoutManager;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;

public final class KeyboardExtensionsFragment extends BaseToolbarFragment {
    /**
     * Set in createContentView; setupContent and KeyboardExtensionsClickListener read the fab and
     * the recycler view through it.
     */
    public KeyboardExtensionsBinding binding;

    /**
     * Resolved on the first getValue and then cached, so onHiddenChanged and setupContent use one
     * view model instance.
     */
    public final ViewModelLazy viewModel =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(KeyboardExtensionsViewModel.class),
            new ProviderGetter(18, this),
            new ProviderGetter(20, this),
            new ProviderGetter(19, this));

    /**
     * Shared with KeyboardExtensionsTouchCallback, which copies the adapter's current list, moves
     * one item and submits the result back.
     */
    public final MixedItemAdapter adapter = new MixedItemAdapter(3);

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLog.debug("KeyboardExtensionsFragment", "onHiddenChanged, hidden=" + hidden, (Throwable) null);
        // Only the change to visible triggers a reload; hiding does nothing beyond logging.
        if (!hidden) {
            KeyboardExtensionsViewModel fetchViewModel = (KeyboardExtensionsViewModel) viewModel.getValue();
            AppLog.debug("KeyboardExtensionsViewModel", "fetchAll", (Throwable) null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(fetchViewModel), fetchViewModel.dispatcher, CoroutineStart.DEFAULT, new FetchAllKeyboardExtensionsCoroutine(fetchViewModel, null));
        }
    }

    @Override
    public final void setupContent(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseToolbarFragment.setupToolbar(this);
        getToolbar().setTitle(2131886234);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, items updated in place are redrawn without the default
        // cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        ((RecyclerView) binding.recyclerView).setItemAnimator(itemAnimator);
        requireContext();
        ((RecyclerView) binding.recyclerView).setLayoutManager(new FixLinearLayoutManager(1, false));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // The callback reorders the adapter's list when a keyboard extension row is dragged onto
        // another extension row; no other row can be dragged.
        KeyboardExtensionsTouchCallback callback = new KeyboardExtensionsTouchCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        // Attaching to the same recycler view again is a no-op, so the helper is never registered
        // twice.
        // Pending recover animations are cancelled and cleared so they do not act on the
        // old recycler view.
        // These dimensions and the touch slop are read from the new recycler view's
        // resources and context when it is attached.
        // The child-attach listener list is created on first use before this helper is
        // added to it.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        WindowInsetsHandler recyclerInsetsHandler = new WindowInsetsHandler(this, 0);
        ViewCompat.setOnApplyWindowInsetsListener((RecyclerView) binding.recyclerView, recyclerInsetsHandler);
        ((FloatingActionButton) binding.fab).setOnClickListener(new KeyboardExtensionsClickListener(this, 0));
        ViewCompat.setOnApplyWindowInsetsListener((FloatingActionButton) binding.fab, new WindowInsetsHandler(this, 1));
        ((KeyboardExtensionsViewModel) viewModel.getValue()).fetchAllEvents.observe(getViewLifecycleOwner(), new LiveDataObserver(7, new DispatchLambda(21, this)));
        // The observer is registered above, before the first fetch is launched, and both use the
        // same lazily created view model.
        KeyboardExtensionsViewModel fetchViewModel = (KeyboardExtensionsViewModel) viewModel.getValue();
        AppLog.debug("KeyboardExtensionsViewModel", "fetchAll", (Throwable) null);
        // The fetch is tied to the view model's scope rather than the view lifecycle; its result
        // reaches the list only through fetchAllEvents.
        BuildersKt.launch(ViewModelKt.getViewModelScope(fetchViewModel), fetchViewModel.dispatcher, CoroutineStart.DEFAULT, new FetchAllKeyboardExtensionsCoroutine(fetchViewModel, null));
    }

    @Override
    public final ConstraintLayout createContentView(LayoutInflater inflater, ConstraintLayout parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131492920, parent, false);
        // id tracks the child looked up last, so a failed lookup names either the fab or the
        // recycler view in the exception.
        int id = 2131296328;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131296328);
        if (fab != null) {
            id = 2131296696;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296696);
            if (recyclerView != null) {
                // The root of the inflated layout is both the binding's root and the view handed
                // back to the base class.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                binding = new KeyboardExtensionsBinding(constraintLayout, fab, recyclerView);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
