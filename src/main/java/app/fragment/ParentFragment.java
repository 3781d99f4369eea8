package app.fragment;

import K4.Function1;

import L4.Intrinsics;

import R3.AppLog;

import X1.VisibilityUtils;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import g0.K_2;
import g0.FragmentManager;
import g0.Z_2;
import g0.Fragment;

import D3.OnBackPressedHandler;
import D3.OnKeyDownHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * Hosts a stack of child fragments in child_container, showing only the top one; the backStack
 * holds their tags, with the bottom entry being the first fragment.
 */
public final class ParentFragment extends Fragment implements OnBackPressedHandler, OnKeyDownHandler {
    public String currentFragmentTag;
    public Bundle firstFragmentBundle;
    public String firstFragmentClassName;
    public Function1 onChildChanged;
    public final Stack backStack = new Stack();
    private static final String EXTRA_FIRST_FRAGMENT_CLASS_NAME = "extra_first_fragment_class_name";
    private static final String EXTRA_FIRST_FRAGMENT_BUNDLE = "extra_first_fragment_bundle";
    private static final String TAG = "ParentFragment";

    private static final String SAVED_BACK_STACK = "saved_back_stack";
    private static final String SAVED_FRAGMENT_TAG = "saved_fragment_tag";

    public final BaseFragment getCurrentChild() {
        BaseFragment baseFragment = null;
        // Null while isVisible reports true, when no tag is set, or when the tag resolves to a
        // fragment that is not a BaseFragment.
        if (!VisibilityUtils.isVisible(this) && this.currentFragmentTag != null && this.currentFragmentTag.length() != 0) {
            Fragment fragment = getChildFragmentManager().E(this.currentFragmentTag);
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
        Intrinsics.i("firstFragmentClassName");
        throw null;
    }

    public final boolean popChildFromBackStack(boolean notify) {
        // The bottom entry is never popped; at least two tags are needed.
        if (VisibilityUtils.isVisible(this) || this.backStack.size() < 2) {
            AppLog.info(TAG, "popChildFromBackStack, but not attach or back stack size < 2", null);
            return false;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        g0.a_2 transaction = new g0.a_2(fragmentManager);

        Stack stack = this.backStack;
        // The popped tag is dropped from the stack even when its fragment is not found.
        Fragment popped = getChildFragmentManager().E((String) stack.pop());
        if (popped != null) {
            AppLog.info(TAG, "popChildFromBackStack, pop=" + popped.J, null);
            transaction.h(popped);
        }

        String tag = (String) stack.peek();
        Fragment shown = getChildFragmentManager().E(tag);
        // The new top becomes current even if its fragment lookup returns null.
        this.currentFragmentTag = tag;
        if (shown != null) {
            AppLog.info(TAG, "popChildFromBackStack, show=" + shown.J, null);
            transaction.j(shown);
        }

        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        // Committed at once with the boolean flag set, so later lookups by tag see the change.
        transaction.q.B(transaction, true);
        if (notify) {
            Function1 function1 = this.onChildChanged;
            if (function1 != null) {
                function1.invoke(this);
            }
        }

        return true;
    }

    public final void pushChildToBackStack(Bundle bundle, String fragmentClassName) {
        if (VisibilityUtils.isVisible(this)) {
            AppLog.info(TAG, "popChildFromBackStack, but not attach", null);
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        K_2 factory = fragmentManager.I();

        // Result unused; the factory builds the instance from the class name alone.
        Q().getClassLoader();
        Fragment fragment = factory.a(fragmentClassName);
        fragment.T(bundle);

        BaseFragment child = fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
        if (child == null) {
            // Rejects a non-BaseFragment class after it has already been created.
            throw new IllegalArgumentException(fragmentClassName.concat(" must extends BaseFragment"));
        }

        FragmentManager fragmentManager2 = getChildFragmentManager();
        g0.a_2 transaction = new g0.a_2(fragmentManager2);
        FragmentManager transactionManager = transaction.q;

        Stack stack = this.backStack;
        if (!stack.isEmpty()) {
            // Hides the previous top rather than removing it, so popping can show it again with
            // its state.
            Fragment current = getChildFragmentManager().E((String) stack.peek());
            if (current != null) {
                AppLog.info(TAG, "pushChildToBackStack, hide=" + current.J, null);
                FragmentManager currentManager = current.D;
                if (currentManager != null && currentManager != transactionManager) {
                    throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                            + current.toString() + " is already attached to a FragmentManager.");
                }
                transaction.b(new Z_2(4, current));
            }
        }

        // Tags are unique per instance: class name plus hash code
        this.currentFragmentTag = fragmentClassName + '#' + child.hashCode();
        AppLog.info(TAG, "pushChildToBackStack, add=" + this.currentFragmentTag, null);
        transaction.f(R.id.child_container, child, this.currentFragmentTag, 1);
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transactionManager.B(transaction, true);
        // Pushed only after the commit, so the tag is never on the stack when the transaction
        // throws.
        stack.push(this.currentFragmentTag);
        Function1 function1 = this.onChildChanged;
        if (function1 != null) {
            function1.invoke(this);
        }
    }

    @Override
    public final boolean onBackPressed() {
        if (VisibilityUtils.isVisible(this)) {
            return false;
        }

        Stack stack = this.backStack;
        if (stack.isEmpty()) {
            return false;
        }

        Fragment fragment = getChildFragmentManager().E((String) stack.peek());
        OnBackPressedHandler onBackPressedHandler = fragment instanceof OnBackPressedHandler ? (OnBackPressedHandler) fragment : null;
        // The top child may consume the press first; otherwise the stack is popped, which fails at
        // depth one.
        if (onBackPressedHandler != null && onBackPressedHandler.onBackPressed()) {
            return true;
        }

        return popChildFromBackStack(true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.e(event, "event");
        if (VisibilityUtils.isVisible(this)) {
            return false;
        }

        Stack stack = this.backStack;
        if (stack.isEmpty()) {
            return false;
        }

        Fragment fragment = getChildFragmentManager().E((String) stack.peek());
        OnKeyDownHandler onKeyDownHandler = fragment instanceof OnKeyDownHandler ? (OnKeyDownHandler) fragment : null;
        return onKeyDownHandler != null && onKeyDownHandler.onKeyDown(keyCode, event);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(R.id.child_container);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return frameLayout;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        BaseFragment currentChild;
        // Forwarded only to the current child, and only when t() is true and L is false.
        if (!t() || L || (currentChild = getCurrentChild()) == null) {
            return;
        }
        currentChild.onHiddenChanged(z);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stack order is kept from bottom to top, so restoring by pushing in list order rebuilds
        // the same stack.
        outState.putStringArrayList(SAVED_BACK_STACK, new ArrayList<>(this.backStack));
        outState.putString(SAVED_FRAGMENT_TAG, this.currentFragmentTag);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        // Fresh start: the first fragment is pushed.
        if (savedInstanceState == null) {
            String className = getFirstFragmentClassName();
            Bundle firstBundle = this.firstFragmentBundle;
            if (firstBundle != null) {
                pushChildToBackStack(firstBundle, className);
                return;
            } else {
                Intrinsics.i("firstFragmentBundle");
                throw null;
            }
        }

        ArrayList stringArrayList = savedInstanceState.getStringArrayList(SAVED_BACK_STACK);
        Stack stack = this.backStack;
        if (stringArrayList != null) {
            Iterator it = stringArrayList.iterator();
            while (it.hasNext()) {
                stack.push((String) it.next());
            }
        }
        // A missing or empty saved stack falls back to pushing the first fragment.
        if (stack.isEmpty()) {
            String className2 = getFirstFragmentClassName();
            Bundle firstBundle2 = this.firstFragmentBundle;
            if (firstBundle2 != null) {
                pushChildToBackStack(firstBundle2, className2);
                return;
            } else {
                Intrinsics.i("firstFragmentBundle");
                throw null;
            }
        }

        String tag = savedInstanceState.getString(SAVED_FRAGMENT_TAG);
        // An absent saved tag falls back to the top of the stack.
        tag = tag == null ? (String) stack.peek() : tag;
        this.currentFragmentTag = tag;
        BaseFragment currentChild = getCurrentChild();
        // If the saved child cannot be found, the first fragment is pushed on top of the restored
        // tags.
        if (currentChild == null) {
            String className3 = getFirstFragmentClassName();
            Bundle firstBundle3 = this.firstFragmentBundle;
            if (firstBundle3 != null) {
                pushChildToBackStack(firstBundle3, className3);
                return;
            } else {
                Intrinsics.i("firstFragmentBundle");
                throw null;
            }
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        g0.a_2 transaction = new g0.a_2(childFragmentManager);
        transaction.j(currentChild);
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.q.B(transaction, true);

        Function1 function1 = this.onChildChanged;
        if (function1 != null) {
            function1.invoke(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.q_2;
        // Missing arguments or a missing key both give "", which the check below rejects.
        String className = args != null ? args.getString(EXTRA_FIRST_FRAGMENT_CLASS_NAME, "") : null;
        this.firstFragmentClassName = className != null ? className : "";
        if (getFirstFragmentClassName().length() <= 0) {
            throw new IllegalStateException("EXTRA_FIRST_FRAGMENT_CLASS_NAME must not empty".toString());
        }
        Bundle arguments = this.q_2;
        this.firstFragmentBundle = arguments != null ? arguments.getBundle(EXTRA_FIRST_FRAGMENT_BUNDLE) : null;
        // The first fragment always gets a non-null bundle, empty when none was given.
        if (this.firstFragmentBundle == null) {
            this.firstFragmentBundle = new Bundle();
        }
    }
}
