/*
 * Handles a tap on one of the auto-delete choices. The index fixed at construction picks a
 * duration in milliseconds. The handler then gives a short tick vibration when it can and stores
 * the duration under "key_auto_delete" in AppPreferences.preferences. Finally it asks the owning
 * AutoDeleteFragment to check the matching radio button. The preference is written before the
 * radios are refreshed.
 */
package app.settings;

import util.AppPreferences;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

public final class AutoDeleteClickListener implements View.OnClickListener {
    /**
     * Indexes 0 to 3 map to one week, two weeks, one month and three months. Every other value,
     * including negatives, falls to the never branch.
     */
    public final int index;

    /**
     * This view is captured at construction and used instead of the clicked view. The vibration
     * context therefore comes from whatever view the creator passed in.
     */
    public final View view;
    public final AutoDeleteFragment fragment;

    public AutoDeleteClickListener(View view, AutoDeleteFragment fragment, int index) {
        this.index = index;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                onClickOneWeek(this.view);
                break;
            case 1:
                onClickTwoWeeks(this.view);
                break;
            case 2:
                onClickOneMonth(this.view);
                break;
            case 3:
                onClickThreeMonths(this.view);
                break;
            default:
                onClickNever(this.view);
                break;
        }
    }

    private void onClickOneWeek(View view) {
        Context context = view.getContext();
        // The result may be null. In that case the tick is skipped and the selection still goes
        // ahead.
        Vibrator vibrator = G.b_2.b(context, Vibrator.class);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        }

        // 7 days in milliseconds
        long duration = 604800000L;
        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putLong("key_auto_delete", duration);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        editor.apply();

        // 604800000 matches the first branch of selectDuration, so only the one-week radio ends up
        // checked.
        fragment.selectDuration(duration);
    }

    private void onClickTwoWeeks(View view) {
        Context context = view.getContext();
        Vibrator vibrator = G.b_2.b(context, Vibrator.class);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        }

        // 14 days in milliseconds
        long duration = 1209600000L;
        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putLong("key_auto_delete", duration);
        editor.apply();

        fragment.selectDuration(duration);
    }

    private void onClickOneMonth(View view) {
        Context context = view.getContext();
        Vibrator vibrator = G.b_2.b(context, Vibrator.class);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        }

        // 30 days in milliseconds
        long duration = 2592000000L;
        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putLong("key_auto_delete", duration);
        editor.apply();

        // selectDuration has no equality test for 2592000000. This value reaches its fallback
        // branch, which checks the one-month radio.
        fragment.selectDuration(duration);
    }

    private void onClickThreeMonths(View view) {
        Context context = view.getContext();
        Vibrator vibrator = G.b_2.b(context, Vibrator.class);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        }

        // 90 days in milliseconds
        long duration = 7776000000L;
        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putLong("key_auto_delete", duration);
        editor.apply();

        fragment.selectDuration(duration);
    }

    private void onClickNever(View view) {
        Context context = view.getContext();
        Vibrator vibrator = G.b_2.b(context, Vibrator.class);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        }

        // Long.MAX_VALUE is the value stored for the never option, and selectDuration tests for it
        // exactly to check the never radio.
        long duration = Long.MAX_VALUE;
        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putLong("key_auto_delete", duration);
        editor.apply();

        fragment.selectDuration(duration);
    }
}
