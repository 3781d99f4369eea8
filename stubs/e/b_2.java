/*
 * Stand-in for e.b_2, the renamed ActivityResultCallback (androidx.activity) that app.settings.SettingsMenuListener call.
 * It hands each call on to that library API.
 */
package e;

import androidx.activity.result.ActivityResultCallback;

/** a(result) receives the activity result. */
public interface b_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
