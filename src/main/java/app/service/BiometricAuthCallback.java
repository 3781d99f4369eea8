/*
 * Reacts to biometric prompt results for MainActivity. An error shows a short toast with the text
 * BiometricErrorStrings.a gives for its code, then finishes the activity. A single failed attempt
 * is only logged, and success makes the root view of the activity's binding visible.
 */
package app.service;

import W1.BiometricErrorStrings;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.internal.Intrinsics;

import app.support.AppLog;

import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.github.fensalio.talsanex.app.MainActivity;

import app.worker.ActivityMainBinding;


public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final MainActivity activity;

    public BiometricAuthCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // X1.BiometricCallback
    public final void onAuthenticationError(int code, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        AppLog.warn("MainActivity", "onAuthenticationError, errorCode=" + code + ", errString=" + ((Object) errString), null);
        MainActivity context = this.activity;
        // 0 is Toast.LENGTH_SHORT; the activity then finishes instead of showing its content.
        Toast.makeText(context, BiometricErrorStrings.a(context, code), 0).show();
        context.finish();
    }

    @Override // X1.BiometricCallback
    public final void onAuthenticationFailed() {
        AppLog.warn("MainActivity", "onAuthenticationFailed", null);
    }

    @Override // X1.BiometricCallback
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        MainActivity mainActivity = this.activity;
        AppLog.info("MainActivity", "onAuthenticationSucceeded, type=" + result.getAuthenticationType(), null);
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        // The binding must be set before success is reported; otherwise this throws. 0 is
        // View.VISIBLE.
        if (activityMainBinding != null) {
            ((ConstraintLayout) activityMainBinding.getRoot()).setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
