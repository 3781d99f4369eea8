/*
 * One-argument Kotlin callback that the check list fragment uses for two data streams. Kind 0
 * handles launcher events by logging them and refreshing the menu title. Any other kind turns a
 * finished fetch into the list shown by the fragment's adapter. Both fetch paths end in
 * submitList, which replaces the rows on screen.
 */
package app.launcher;

import java.util.ArrayList;

import app.item.SettingsItem;
import app.service.LauncherEvent;
import app.support.AppLog;
import app.util.AppPreferences;

import io.github.fensalio.talsanex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LauncherStateHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final int kind;
    public final CheckListFragment fragment;

    public LauncherStateHandler(CheckListFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object data) {
        switch (kind) {
            case 0:
                return onLauncherEvent(data);

            default:
                return onFetchFinished(data);
        }
    }

    private Unit onLauncherEvent(Object data) {
        LauncherEvent event = (LauncherEvent) data;
        AppLog.debug("LauncherFragment", "onChanged, event=" + event, null);
        fragment.updateMenuTitle();
        return Unit.INSTANCE;
    }

    private Unit onFetchFinished(Object data) {
        FetchFinishedEvent event = (FetchFinishedEvent) data;
        CheckListFragment fragment = this.fragment;
        ArrayList<Object> list = new ArrayList<>();
        // When there are results, they are shown followed by one extra SettingsItem built from
        // nulls. When there are none, a single item asks the user to fix the checks and opens the
        // settings screen through LauncherClickListener kind 6.
        if (!event.list.isEmpty()) {
            list.addAll(event.list);
            list.add(new SettingsItem(null, null, null, null, 0, null, 64));
        } else {
            list.add(new SettingsItem(
                    G.a_2.b(fragment.V(), R.drawable.ic_chevron_right_24),
                    fragment.V().getString(R.string.launcher_need_check),
                    fragment.V().getString(R.string.launcher_need_check_click_to_fix),
                    new LauncherClickListener(fragment, 6), 0, null, 112));
            // The foreground service item is offered until ForegroundServiceConfirmListener stores
            // the flag; the default false keeps it visible on a fresh install.
            if (!AppPreferences.preferences.getBoolean("key_foreground_service", false)) {
                list.add(fragment.createForegroundServiceItem());
            }
        }
        fragment.adapter.submitList(list);
        return Unit.INSTANCE;
    }

}
