/*
 * Turns a click into one of several actions on the owning AppSettingsFragment, chosen by the
 * action code given at construction. Code 0 hands a generated display name to the fragment's
 * activityResultLauncher. Code 1 navigates to ApiKeyFragment. Codes 2 to 4 build a new fragment
 * and pass it, with a tag, to X together with the owner's k(). Every other code passes a fixed
 * address string to L2_2.a together with the owner's V().
 */
package app.settings;

import kotlin.jvm.internal.Reflection;

import W1.L2_2;

import app.ai.ApiKeyFragment;

import android.os.Bundle;
import android.view.View;

import g0.y_2;

import app.fragment.BaseFragment;

public final class SettingsClickListener implements View.OnClickListener {
  /**
   * Fixed for the listener's life, so one instance always runs the same branch of onClick.
   */
  public final int action;
  public final AppSettingsFragment fragment;

  public SettingsClickListener(AppSettingsFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
    case 0:
    {
        {
          var owner = fragment;
          // The name is the resource string, a hyphen and the epoch time in milliseconds: a string
          // "P" at time 1234 gives "P-1234", so two clicks in different milliseconds give
          // different names.
          String prefix = owner.o(2131886116);
          String displayName = prefix + "-" + System.currentTimeMillis();
          owner.activityResultLauncher.a(displayName);
          return;
        }
      }
    case 1:
    {
        {
          var owner = (BaseFragment) fragment;
          // ApiKeyFragment is opened with no arguments.
          var args = (Bundle) null;
          owner.navigateTo(Reflection.getOrCreateKotlinClass(ApiKeyFragment.class), args);
          return;
        }
      }
    case 2:
    {
        {
          var owner = (y_2) fragment;
          // A fresh instance is built on each click, so nothing is kept between clicks.
          ImageResolutionFragment fragment = new ImageResolutionFragment();
          fragment.X(owner.k(), "ImageResolutionFragment");
          return;
        }
      }
    case 3:
    {
        {
          var owner = (y_2) fragment;
          TextRecognitionFragment fragment = new TextRecognitionFragment();
          fragment.X(owner.k(), "TextRecognitionFragment");
          return;
        }
      }
    case 4:
    {
        {
          var owner = (y_2) fragment;
          AutoDeleteFragment fragment = new AutoDeleteFragment();
          fragment.X(owner.k(), "AutoDeleteFragment");
          return;
        }
      }
    case 5:
    {
        {
          var owner = (BaseFragment) fragment;
          L2_2.a(owner.V(), "https://t.me/example", true);
          return;
        }
      }
    case 6:
    {
        {
          var owner = (BaseFragment) fragment;
          L2_2.a(owner.V(), "https://play.google.com/store/apps/details?id=com.example.app", true);
          return;
        }
      }
    // Covers code 7 and any other code not listed above, including negative ones.
    default:
    {
        {
          var owner = (BaseFragment) fragment;
          L2_2.a(owner.V(), "https://privacy.example/privacy-policy", true);
          return;
        }
      }
    }
  }
}
