/*
 * Saves one of two image resolutions when a row is tapped. Index 0 stores 480 and any other index
 * stores 720, written as an int under "key_image_resolution". A tick vibration comes first when
 * available, and then the fragment is asked to check the matching radio.
 */
package app.settings;

import util.AppPreferences;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

public final class ImageResolutionClickListener implements View.OnClickListener {
    public final int index;

    public final View view;
    public final ImageResolutionFragment fragment;

    public ImageResolutionClickListener(View view, ImageResolutionFragment fragment, int index) {
        this.index = index;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                onClickLowRes(this.view);
                break;
            default:
                onClickHighRes(this.view);
                break;
        }
    }

    private void onClickLowRes(View view) {
        Context context = view.getContext();
        // A null result skips the vibration without stopping the save.
        Vibrator vibrator = G.b_2.b(context, Vibrator.class);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        }

        int min  = 480;
        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putInt("key_image_resolution", min);
        editor.apply();

        // Called after apply(), so the radios reflect the value just written. selectResolution
        // reaches 480 through its fallback case.
        fragment.selectResolution(min);
    }

    private void onClickHighRes(View view) {
        Context context = view.getContext();
        Vibrator vibrator = G.b_2.b(context, Vibrator.class);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        }

        int min  = 720;
        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putInt("key_image_resolution", min);
        editor.apply();

        // 720 is the only value selectResolution matches exactly; it checks the high radio and
        // clears the low one.
        fragment.selectResolution(min);
    }
}
