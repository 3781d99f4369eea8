/*
 * One Function1 serves two AiFragment callbacks, chosen by index. Index 0 takes a LauncherEvent
 * and rebuilds the toolbar menu title from the shared BillingManager. Any other index treats its
 * argument as a ViewHolder from the adapter's bind hook. Both branches return Unit.
 */
package app.ai;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.support.AppLog;

import app.service.BillingManager;

import app.service.LauncherEvent;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.holder.AiItemHolder;

import android.text.SpannableStringBuilder;
import android.view.MenuItem;

import io.github.fensalio.talsanex.app.MainApplication;

public final class AiFragmentLambda extends Lambda implements Function1 {
    public final int index;
    public final AiFragment fragment;

    public AiFragmentLambda(AiFragment aiFragment, int index) {
        super(1);
        this.index = index;
        this.fragment = aiFragment;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        AiFragment aiFragment = this.fragment;
        Object obj = object;
        // Arrow cases do not fall through, so index 0 runs only the event branch.
        switch (index) {
            case 0 -> {
                AppLog.info("AiFragment", "onChanged, event=" + (LauncherEvent) obj, null);
                aiFragment.getClass();
                MainApplication application = MainApplication.instance;
                BillingManager controller = MainApplication.serviceLocator;
                SpannableStringBuilder aiLabel = controller.buildTitle();
                MenuItem findItem = aiFragment.getToolbar().getMenu().findItem(2131296356);
                // If the menu has no such item, the event is only logged.
                if (findItem != null) {
                    findItem.setTitle(aiLabel);
                }
            }
            default -> {
                ViewHolder holder = (ViewHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Only AiItemHolder instances get the child fragment manager; other holder types
                // are left unchanged.
                if (holder instanceof AiItemHolder itemHolder) {
                    itemHolder.callback = aiFragment.getChildFragmentManager();
                }
            }
        }
        return unit;
    }
}
