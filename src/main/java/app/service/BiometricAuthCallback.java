package app.service;

import W1.BiometricErrorStrings;

import X1.BiometricCallback;

import kotlin.jvm.internal.Intrinsics;

import app.support.AppLog;

import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.github.fensalio.talsanex.app.MainActivity;

import Q0.ActivityMainBinding;

import r.BiometricResult;

public final class BiometricAuthCallback extends BiometricCallback {
    public final MainActivity activity;

    public BiometricAuthCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // X1.BiometricCallback
    public final void onAuthenticationError(int code, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        AppLog.logWarn("MainActivity", "onAuthenticationError, errorCode=" + code + ", errString=" + ((Object) errString), null);
        MainActivity context = this.activity;
        Toast.makeText(context, BiometricErrorStrings.a(context, code), 0).show();
        context.finish();
    }

    @Override // X1.BiometricCallback
    public final void onAuthenticationFailed() {
        AppLog.logWarn("MainActivity", "onAuthenticationFailed", null);
    }

    @Override // X1.BiometricCallback
    public final void onAuthenticationSucceeded(BiometricResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        MainActivity mainActivity = this.activity;
        AppLog.logInfo("MainActivity", "onAuthenticationSucceeded, type=" + result.b, null);
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        if (activityMainBinding != null) {
            ((ConstraintLayout) activityMainBinding.l).setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
