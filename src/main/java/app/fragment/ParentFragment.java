/*
 * Hosts a stack of BaseFragment children in a FrameLayout and tracks them by tag strings in
 * backStack. The child on top is shown and the ones below are hidden. onCreate reads the required
 * first child class name and an optional bundle, defaulting the bundle to an empty one.
 * onViewCreated either pushes that first child or restores the saved tag stack and shows the saved
 * child. Pushes and pops commit their transactions at once and report to onChildChanged. Back
 * presses and key presses go to the top child first; an unhandled back press pops a child. The
 * bottom entry is never popped.
 */
package app.fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.support.AppLog;

import app.core.VisibilityUtils;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.input.OnBackPressedHandler;
import app.input.OnKeyDownHandler;

import io.github.fensalio.talsanex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class ParentFragment extends Fragment implements OnBackPressedHandler, OnKeyDownHandler {
    public String currentFragmentTag;
    public Bundle firstFragmentBundle;
    public String firstFragmentClassName;
    public Function1 onChildChanged;
    /**
     * Tags of the children, with the first child at the bottom and the shown child on top.
     */
    public final Stack backStack = new Stack();
    private static final String EXTRA_FIRST_FRAGMENT_CLASS_NAME = "extra_first_fragment_class_name";
    private static final String EXTRA_FIRST_FRAGMENT_BUNDLE = "extra_first_fragment_bundle";
    private static final String TAG = "ParentFragment";

    private static final String SAVED_BACK_STACK = "saved_back_stack";
    private static final String SAVED_FRAGMENT_TAG = "saved_fragment_tag";

    /**
     * A ParentFragment whose first child is the given BaseFragment class, started with an empty
     * bundle.
     */
    public static ParentFragment newInstance(String firstFragmentClassName) {
        Bundle args = new Bundle();
        args.putString(EXTRA_FIRST_FRAGMENT_CLASS_NAME, firstFragmentClassName);
        ParentFragment fragment = new ParentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final Stack getBackStack() {
        return this.backStack;
    }

    public final void setOnChildChanged(Function1 onChildChanged) {
        this.onChildChanged = onChildChanged;
    }

    /**
     * Pops every child above the first one; notify tells whether onChildChanged hears of it.
     */
    public final void clearBackStack(boolean notify) {
        // Stops at one entry, or as soon as a pop is refused. For example, a stack of 4 tags takes
        // 3 pops and keeps only the first child.
        while (this.backStack.size() >= 2 && popChildFromBackStack(notify)) {
            AppLog.debug(TAG, "clearBackStack, size=" + this.backStack.size(), null);
        }
    }

    public final BaseFragment getCurrentChild() {
        BaseFragment baseFragment = null;
        // Returns null while this fragment is not visible, has no current tag, or the tag resolves
        // to something other than a BaseFragment.
        if (!VisibilityUtils.isNotVisible(this) && this.currentFragmentTag != null && this.currentFragmentTag.length() != 0) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(this.currentFragmentTag);
            if (fragment instanceof BaseFragment) {
                baseFragment = (BaseFragment) fragment;
            }
        }
        return baseFragment;
    }

    public final String getFirstFragmentClassName() {
        String str = this.firstFragmentClassName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firstFragmentClassName");
        throw null;
    }

    public final boolean popChildFromBackStack(boolean notify) {
        // A pop needs at least two entries, so the first child can never be removed this way.
        if (VisibilityUtils.isNotVisible(this) || this.backStack.size() < 2) {
            AppLog.info(TAG, "popChildFromBackStack, but not attach or back stack size < 2", null);
            return false;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Stack stack = this.backStack;
        // The tag leaves the stack even when no fragment is found for it; only then is the remove
        // step skipped.
        Fragment popped = getChildFragmentManager().findFragmentByTag((String) stack.pop());
        if (popped != null) {
            AppLog.info(TAG, "popChildFromBackStack, pop=" + popped.getTag(), null);
            transaction.remove(popped);
        }

        String tag = (String) stack.peek();
        Fragment shown = getChildFragmentManager().findFragmentByTag(tag);
        // The new top tag becomes current even if its fragment cannot be found.
        this.currentFragmentTag = tag;
        if (shown != null) {
            AppLog.info(TAG, "popChildFromBackStack, show=" + shown.getTag(), null);
            transaction.show(shown);
        }

        // Committed at once, so later lookups by tag see the change.
        transaction.commitNowAllowingStateLoss();
        if (notify) {
            Function1 function1 = this.onChildChanged;
            if (function1 != null) {
                function1.invoke(this);
            }
        }

        return true;
    }

    public final void pushChildToBackStack(Bundle bundle, String fragmentClassName) {
        if (VisibilityUtils.isNotVisible(this)) {
            AppLog.info(TAG, "popChildFromBackStack, but not attach", null);
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentFactory factory = fragmentManager.getFragmentFactory();

        // The child is built through the child manager's FragmentFactory using this context's
        // class loader, with the bundle as its arguments.
        Fragment fragment = factory.instantiate(requireContext().getClassLoader(), fragmentClassName);
        fragment.setArguments(bundle);

        BaseFragment child = fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
        if (child == null) {
            // A class that does not extend BaseFragment still gets instantiated, and then this
            // throws.
            throw new IllegalArgumentException(fragmentClassName.concat(" must extends BaseFragment"));
        }

        FragmentManager fragmentManager2 = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager2.beginTransaction();
        FragmentManager transactionManager = fragmentManager2;

        Stack stack = this.backStack;
        if (!stack.isEmpty()) {
            Fragment current = getChildFragmentManager().findFragmentByTag((String) stack.peek());
            if (current != null) {
                AppLog.info(TAG, "pushChildToBackStack, hide=" + current.getTag(), null);
                FragmentManager currentManager = current.getParentFragmentManager();
                // Throws when the current child belongs to a different FragmentManager than the
                // one running this transaction.
                if (currentManager != null && currentManager != transactionManager) {
                    throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                            + current.toString() + " is already attached to a FragmentManager.");
                }
                transaction.hide(current);
            }
        }

        // Tags are unique per instance: class name plus hash code
        this.currentFragmentTag = fragmentClassName + '#' + child.hashCode();
        AppLog.info(TAG, "pushChildToBackStack, add=" + this.currentFragmentTag, null);
        // Children are added to the container whose id onCreateView assigns.
        transaction.add(R.id.child_container, child, this.currentFragmentTag);
        transaction.commitNowAllowingStateLoss();
        // The tag is pushed only after the commit, so onChildChanged sees the new child in place
        // and on the stack.
        stack.push(this.currentFragmentTag);
        Function1 function1 = this.onChildChanged;
        if (function1 != null) {
            function1.invoke(this);
        }
    }

    @Override
    public final boolean onBackPressed() {
        if (VisibilityUtils.isNotVisible(this)) {
            return false;
        }

        Stack stack = this.backStack;
        if (stack.isEmpty()) {
            return false;
        }

        Fragment fragment = getChildFragmentManager().findFragmentByTag((String) stack.peek());
        OnBackPressedHandler onBackPressedHandler = fragment instanceof OnBackPressedHandler ? (OnBackPressedHandler) fragment : null;
        // The top child gets the first chance at the press. Otherwise a child is popped, and with
        // a single entry the pop returns false, leaving the press unhandled.
        if (onBackPressedHandler != null && onBackPressedHandler.onBackPressed()) {
            return true;
        }

        return popChildFromBackStack(true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (VisibilityUtils.isNotVisible(this)) {
            return false;
        }

        Stack stack = this.backStack;
        if (stack.isEmpty()) {
            return false;
        }

        Fragment fragment = getChildFragmentManager().findFragmentByTag((String) stack.peek());
        OnKeyDownHandler onKeyDownHandler = fragment instanceof OnKeyDownHandler ? (OnKeyDownHandler) fragment : null;
        // Key events have no fallback; they are handled only if the top child handles them.
        return onKeyDownHandler != null && onKeyDownHandler.onKeyDown(keyCode, event);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        // The id must match the container that pushChildToBackStack adds children into.
        frameLayout.setId(R.id.child_container);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return frameLayout;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        BaseFragment currentChild;
        // Only the current child hears of hidden changes, and only while this fragment is added
        // and attached.
        if (!isAdded() || isDetached() || (currentChild = getCurrentChild()) == null) {
            return;
        }
        currentChild.onHiddenChanged(z);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The stack is saved bottom to top, and onViewCreated pushes the entries back in that same
        // order.
        outState.putStringArrayList(SAVED_BACK_STACK, new ArrayList<>(this.backStack));
        outState.putString(SAVED_FRAGMENT_TAG, this.currentFragmentTag);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A fresh start has no saved state, so the first child is pushed.
        if (savedInstanceState == null) {
            String className = getFirstFragmentClassName();
            Bundle firstBundle = this.firstFragmentBundle;
            if (firstBundle != null) {
                pushChildToBackStack(firstBundle, className);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firstFragmentBundle");
                throw null;
            }
        }

        ArrayList stringArrayList = savedInstanceState.getStringArrayList(SAVED_BACK_STACK);
        Stack stack = this.backStack;
        // Only tags are restored here; the child fragments are looked up by tag afterwards.
        if (stringArrayList != null) {
            Iterator it = stringArrayList.iterator();
            while (it.hasNext()) {
                stack.push((String) it.next());
            }
        }
        // An empty or missing saved list falls back to a new first child.
        if (stack.isEmpty()) {
            String className2 = getFirstFragmentClassName();
            Bundle firstBundle2 = this.firstFragmentBundle;
            if (firstBundle2 != null) {
                pushChildToBackStack(firstBundle2, className2);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firstFragmentBundle");
                throw null;
            }
        }

        String tag = savedInstanceState.getString(SAVED_FRAGMENT_TAG);
        // Without a saved tag, the top of the restored stack becomes current.
        tag = tag == null ? (String) stack.peek() : tag;
        this.currentFragmentTag = tag;
        BaseFragment currentChild = getCurrentChild();
        // If the tag does not resolve to a BaseFragment, a new first child is pushed on top and
        // the restored tags stay below it.
        if (currentChild == null) {
            String className3 = getFirstFragmentClassName();
            Bundle firstBundle3 = this.firstFragmentBundle;
            if (firstBundle3 != null) {
                pushChildToBackStack(firstBundle3, className3);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firstFragmentBundle");
                throw null;
            }
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The restored current child is shown explicitly in an immediate transaction.
        transaction.show(currentChild);
        transaction.commitNowAllowingStateLoss();

        Function1 function1 = this.onChildChanged;
        if (function1 != null) {
            function1.invoke(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments and a missing key both end up as "", which the check below rejects.
        String className = args != null ? args.getString(EXTRA_FIRST_FRAGMENT_CLASS_NAME, "") : null;
        this.firstFragmentClassName = className != null ? className : "";
        if (getFirstFragmentClassName().length() <= 0) {
            throw new IllegalStateException("EXTRA_FIRST_FRAGMENT_CLASS_NAME must not empty".toString());
        }
        Bundle arguments = getArguments();
        // newInstance stores no bundle, so a child started that way gets the empty bundle set
        // below.
        this.firstFragmentBundle = arguments != null ? arguments.getBundle(EXTRA_FIRST_FRAGMENT_BUNDLE) : null;
        if (this.firstFragmentBundle == null) {
            this.firstFragmentBundle = new Bundle();
        }
    }
}
