/*
 * Each of the three callbacks reads the same AppSettingsFragment. Restoring defaults gives a tick
 * vibration when a vibrator exists, then writes fixed values for five preference keys. The
 * submit-an-issue item navigates to SettingsFragment. Insets set the view's top padding to the top
 * system inset plus a bar height, and its bottom padding to the bottom inset. A document result
 * with a non-null Uri starts a DumpLogsJob on the IO dispatcher.
 */
package app.settings;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.activity.result.ActivityResultCallback;

import app.support.AppLog;
import util.AppPreferences;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.core.AppInfoUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import io.github.fensalio.talsanex.R;

import androidx.appcompat.widget.Toolbar;

import app.fragment.BaseFragment;

/**
 * Handles three callbacks for AppSettingsFragment: toolbar menu clicks, window insets and the
 * create-document result.
 */
public final class SettingsMenuListener implements ActivityResultCallback<Object>, Toolbar.OnMenuItemClickListener, OnApplyWindowInsetsListener {
  public final AppSettingsFragment fragment;

  public SettingsMenuListener(AppSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    BaseFragment owner = fragment;
    int id = item.getItemId();
    if (id == R.id.menu_settings_restore_defaults) {
      // A null service just skips the tick, and the preferences are reset anyway.
      Vibrator vibrator = G.b_2.b(owner.V(), Vibrator.class);
      if (vibrator != null) {
        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
      }

      // Restore the preference defaults
      SharedPreferences preferences = AppPreferences.preferences;
      SharedPreferences.Editor editor = preferences.edit();
      editor.putBoolean("key_dark_mode_always", false);
      editor.putBoolean("key_grayscale_image", false);
      editor.putBoolean("key_privacy_mode", false);
      editor.putInt("key_image_resolution", 480);
      editor.putLong("key_auto_delete", 2592000000L); // 30 days
      // The five values are written together with apply(), which returns without waiting for the
      // write to disk.
      editor.apply();
    } else if (id == R.id.menu_settings_submit_an_issue) {
      owner.navigateTo(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), null);
    }
    // True only for the two handled items, so any other menu id is reported as not consumed.
    return id == R.id.menu_settings_restore_defaults || id == R.id.menu_settings_submit_an_issue;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    BaseFragment owner = fragment;
    Insets systemInsets = insets.getInsets(7);
    Context context = owner.V();
    TypedValue value = new TypedValue();
    // Size from a theme attribute, 56dp when the theme does not define it
    int barSize = context.getTheme().resolveAttribute(2130968581, value, true)
        ? TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics())
        : AppInfoUtils.dpToPx(context, 56.0F);
    // For example, a top inset of 24 px and a bar of 147 px give a top padding of 171 px.
    int toolbarHeight = systemInsets.top + barSize;

    // Start and end padding stay as they are, and the bottom padding is replaced by the bottom
    // inset.
    v.setPaddingRelative(v.getPaddingStart(), toolbarHeight, v.getPaddingEnd(),
        systemInsets.bottom);
    // Returning CONSUMED keeps these insets from reaching the view's children.
    return WindowInsetsCompat.CONSUMED;
  }

  @Override
  public void onActivityResult(Object obj) {
    Uri uri = (Uri) obj;
    AppSettingsFragment owner = fragment;
    AppLog.info("SettingsFragment", "createDocument, uri=" + uri, null);
    // With a null Uri only the log line is written and no dump starts.
    if (uri != null) {
      SettingsViewModel viewModel = (SettingsViewModel) owner.viewModel.getValue();
      AppLog.info("SettingsViewModel", "dump, uri=" + uri, null);
      // Because the job runs in viewModelScope, it is cancelled when the view model is cleared. It
      // gets the view model and the Uri, and it runs on the IO dispatcher instead of the main
      // thread.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DumpLogsJob(viewModel, uri, null));
    }
  }
}
