/*
 * Handles a tap on one of the text recognition language choices by storing the choice and updating
 * the fragment. The type chosen at construction selects the stored value: 0 is chinese, 1
 * japanese, 2 korean, 3 latin, and any other number disable. Each branch first gives the same
 * haptic tick, then writes key_text_recognition to R3.AppPreferences.preferences, then calls
 * setSelectedLanguage on the TextRecognitionFragment with the same string.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

public final class TextRecognitionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; a value outside 0 to 3, such as 4 or -1, lands in the default branch and
     * stores disable.
     */
    public final int type;
    public final View targetView;
    public final TextRecognitionFragment fragment;

    /**
     * The view and the fragment are stored unchecked; a null for either only fails when the
     * listener is clicked, at the checks inside onClick.
     */
    public TextRecognitionClickListener(View view, TextRecognitionFragment textRecognitionFragment, int i) {
        this.type = i;
        this.targetView = view;
        this.fragment = textRecognitionFragment;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view passed in is not used; the context for the vibration comes from the view
        // captured at construction.
        int i = this.type;
        View view2 = this.targetView;
        TextRecognitionFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context1 = view2.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
                // When this returns null, the tap goes on silently without vibration; effect 2 is
                // the predefined tick.
                Vibrator deviceVibrator1 = G.b_2.b(context1, Vibrator.class);
                if (deviceVibrator1 != null) {
                    deviceVibrator1.vibrate(VibrationEffect.createPredefined(2));
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so preference-change listeners see the new value right away; a
                // registered AppSettingsFragment rebuilds its rows on this key.
                SharedPreferences.Editor prefsEditor1 = R3.AppPreferences.preferences.edit();
                prefsEditor1.putString("key_text_recognition", "chinese");
                prefsEditor1.apply();
                // The fragment is told after the write, with the same string that was just stored,
                // so the two stay equal.
                this$0.setSelectedLanguage("chinese");
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context2 = view2.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                Vibrator deviceVibrator2 = G.b_2.b(context2, Vibrator.class);
                if (deviceVibrator2 != null) {
                    deviceVibrator2.vibrate(VibrationEffect.createPredefined(2));
                }
                SharedPreferences.Editor prefsEditor2 = R3.AppPreferences.preferences.edit();
                prefsEditor2.putString("key_text_recognition", "japanese");
                prefsEditor2.apply();
                this$0.setSelectedLanguage("japanese");
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context3 = view2.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                Vibrator deviceVibrator3 = G.b_2.b(context3, Vibrator.class);
                if (deviceVibrator3 != null) {
                    deviceVibrator3.vibrate(VibrationEffect.createPredefined(2));
                }
                SharedPreferences.Editor prefsEditor3 = R3.AppPreferences.preferences.edit();
                prefsEditor3.putString("key_text_recognition", "korean");
                prefsEditor3.apply();
                this$0.setSelectedLanguage("korean");
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context4 = view2.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                Vibrator deviceVibrator4 = G.b_2.b(context4, Vibrator.class);
                if (deviceVibrator4 != null) {
                    deviceVibrator4.vibrate(VibrationEffect.createPredefined(2));
                }
                SharedPreferences.Editor prefsEditor4 = R3.AppPreferences.preferences.edit();
                prefsEditor4.putString("key_text_recognition", "latin");
                prefsEditor4.apply();
                this$0.setSelectedLanguage("latin");
                return;
            // Catch-all for every type other than 0 to 3.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context5 = view2.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                Vibrator deviceVibrator5 = G.b_2.b(context5, Vibrator.class);
                if (deviceVibrator5 != null) {
                    deviceVibrator5.vibrate(VibrationEffect.createPredefined(2));
                }
                SharedPreferences.Editor prefsEditor5 = R3.AppPreferences.preferences.edit();
                prefsEditor5.putString("key_text_recognition", "disable");
                prefsEditor5.apply();
                this$0.setSelectedLanguage("disable");
                return;
        }
    }
}
