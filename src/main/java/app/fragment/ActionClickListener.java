/*
 * Click listener that runs an optional callback and then calls refreshToolbar on its owning
 * toolbar fragment. BaseToolbarFragment installs it as the toolbar navigation listener with no
 * callback and mode 1.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final kotlin.jvm.functions.Function0 action;
    public final BaseToolbarFragment owner;

    public ActionClickListener(kotlin.jvm.functions.Function0 action, BaseToolbarFragment owner, int mode) {
        this.mode = mode;
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The mode value only picks a switch branch, and both branches shown do the same work.
        switch (this.mode) {
            case 0:
                BaseFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.functions.Function0 callback = this.action;
                // With a null callback only the refresh runs, which is the case for the navigation
                // button.
                if (callback != null) {
                    callback.invoke();
                }
                fragment.refreshToolbar();
                return;
            default:
                BaseFragment fragment2 = this.owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                kotlin.jvm.functions.Function0 callback2 = this.action;
                if (callback2 != null) {
                    callback2.invoke();
                }
                fragment2.refreshToolbar();
                return;
        }
    }
}
