/*
 * Stand-in for n.V0_2, the renamed Toolbar.OnMenuItemClickListener (androidx.appcompat) that app.settings.SettingsMenuListener call.
 * It hands each call on to that library API.
 */
package n;

import androidx.appcompat.widget.Toolbar;

public interface V0_2 extends Toolbar.OnMenuItemClickListener {
}
