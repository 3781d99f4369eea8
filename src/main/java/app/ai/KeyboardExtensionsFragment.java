package app.ai;

import Q.F_2;
import Q.P_2;

import V4.B_2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.N_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding.KeyboardExtensionEditBinding;
import app.fragment.BaseToolbarFragment;
import app.fragment.SwipeGestureDetector;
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
import W1.ViewBindings;
import p0.A_2;
import p0.w_2;
import p0.y_2;
import p0.z_2;

/**
 * Lists all keyboard extensions. It refetches whenever it becomes visible again, so edits made on
 * the edit screen show up.
 */
public final class KeyboardExtensionsFragment extends BaseToolbarFragment {
    public KeyboardExtensionsBinding binding;

    public final KeyboardExtensionEditBinding viewModel =
            new KeyboardExtensionEditBinding(Reflection.getOrCreateKotlinClass(KeyboardExtensionsViewModel.class),
            new ProviderGetter(18, this),
            new ProviderGetter(20, this),
            new ProviderGetter(19, this));

    public final MixedItemAdapter adapter = new MixedItemAdapter(3);

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLog.logDebug("KeyboardExtensionsFragment", "onHiddenChanged, hidden=" + hidden, (Throwable) null);
        // Only showing the fragment triggers a refetch. Hiding it does nothing.
        if (!hidden) {
            KeyboardExtensionsViewModel fetchViewModel = (KeyboardExtensionsViewModel) viewModel.getValue();
            AppLog.logDebug("KeyboardExtensionsViewModel", "fetchAll", (Throwable) null);
            B_2.o(N_2.i(fetchViewModel), fetchViewModel.dispatcher, new FetchAllKeyboardExtensionsCoroutine(fetchViewModel, null), 2);
        }
    }

    @Override
    public final void setupContent(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseToolbarFragment.setupToolbar(this);
        getToolbar().setTitle(2131886234);
        p0.l_2 itemAnimator = new p0.l_2();
        // This disables the animator's change animations for the list.
        itemAnimator.g = false;
        ((RecyclerView) binding.recyclerView).setItemAnimator(itemAnimator);
        V();
        ((RecyclerView) binding.recyclerView).setLayoutManager(new FixLinearLayoutManager(1, false));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // Drag support is attached to the recycler view below. The steps first detach from any
        // previous recycler view, then register decorations, listeners and gesture detection on
        // the new one.
        KeyboardExtensionsTouchCallback callback = new KeyboardExtensionsTouchCallback(this);
        A_2 itemTouchHelper = new A_2(callback);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        m5.l_2 listener = itemTouchHelper.z;
        // Attaching to the same recycler view again is a no-op, so the helper is never registered
        // twice.
        if (itemTouchHelper.r != recyclerView) {
            if (itemTouchHelper.r != null) {
                itemTouchHelper.r.d0(itemTouchHelper);
                itemTouchHelper.r.B_3.remove(listener);
                if (itemTouchHelper.r.C == listener) {
                    itemTouchHelper.r.C = null;
                }
                ArrayList list = itemTouchHelper.r.N;
                if (list != null) {
                    list.remove(itemTouchHelper);
                }
                ArrayList recoverAnimations = itemTouchHelper.p;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    w_2 animation = (w_2) recoverAnimations.get(0);
                    animation.g.cancel();
                    itemTouchHelper.m.getClass();
                    y_2.a(animation.e);
                }
                // Pending recover animations are cancelled and cleared so they do not act on the
                // old recycler view.
                recoverAnimations.clear();
                itemTouchHelper.w = null;
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                z_2 gestureDetectorCompat = itemTouchHelper.y;
                if (gestureDetectorCompat != null) {
                    gestureDetectorCompat.a = false;
                    itemTouchHelper.y = null;
                }
                if (itemTouchHelper.x != null) {
                    itemTouchHelper.x = null;
                }
            }
            itemTouchHelper.r = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                // These dimensions and the touch slop are read from the new recycler view's
                // resources and context when it is attached.
                itemTouchHelper.f = resources.getDimension(2131165361);
                itemTouchHelper.g = resources.getDimension(2131165360);
                itemTouchHelper.q = (float) ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.i(itemTouchHelper);
                itemTouchHelper.r.B_3.add(listener);
                // The child-attach listener list is created on first use before this helper is
                // added to it.
                if (itemTouchHelper.r.N == null) {
                    itemTouchHelper.r.N = new ArrayList();
                }
                itemTouchHelper.r.N.add(itemTouchHelper);
                itemTouchHelper.y = new z_2(itemTouchHelper);
                itemTouchHelper.x = new SwipeGestureDetector(itemTouchHelper.r.getContext(), itemTouchHelper.y);
            }
        }
        WindowInsetsHandler recyclerInsetsHandler = new WindowInsetsHandler(this, 0);
        WeakHashMap weakMap = P_2.a;
        // Window insets for the list and the fab are handled separately, by WindowInsetsHandler
        // types 0 and 1.
        F_2.u((RecyclerView) binding.recyclerView, recyclerInsetsHandler);
        ((FloatingActionButton) binding.fab).setOnClickListener(new KeyboardExtensionsClickListener(this, 0));
        F_2.u((FloatingActionButton) binding.fab, new WindowInsetsHandler(this, 1));
        ((KeyboardExtensionsViewModel) viewModel.getValue()).fetchAllEvents.observe(q(), new LiveDataObserver(7, new DispatchLambda(21, this)));
        KeyboardExtensionsViewModel fetchViewModel = (KeyboardExtensionsViewModel) viewModel.getValue();
        AppLog.logDebug("KeyboardExtensionsViewModel", "fetchAll", (Throwable) null);
        B_2.o(N_2.i(fetchViewModel), fetchViewModel.dispatcher, new FetchAllKeyboardExtensionsCoroutine(fetchViewModel, null), 2);
    }

    @Override
    public final ConstraintLayout createContentView(LayoutInflater inflater, ConstraintLayout parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // As in the edit screen, id tracks the view being checked so the exception names the
        // missing one.
        View view = inflater.inflate(2131492920, parent, false);
        int id = 2131296328;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131296328);
        if (fab != null) {
            id = 2131296696;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296696);
            if (recyclerView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                binding = new KeyboardExtensionsBinding(constraintLayout, fab, recyclerView);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
