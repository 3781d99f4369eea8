package W1;

import android.content.Context;

import io.github.fensalio.talsanex.R;

/**
 * A readable message for a biometric result code: both BiometricManager.canAuthenticate's results
 * and BiometricPrompt's error codes, which share their numbers.
 */
public final class BiometricErrorStrings {
    public static String getMessage(Context context, int code) {
        // Several codes share one message: 5, 10 and 13 read as cancelled, and 7 and 9 as locked
        // out.
        switch (code) {
            case 1:
                return context.getString(R.string.biometric_error_hw_unavailable);
            case 3:
                return context.getString(R.string.biometric_error_timeout);
            case 5:
            case 10:
            case 13:
                return context.getString(R.string.biometric_error_canceled);
            case 7:
            case 9:
                return context.getString(R.string.biometric_error_lockout);
            case 11:
                return context.getString(R.string.biometric_error_none_enrolled);
            case 12:
                return context.getString(R.string.biometric_error_no_hardware);
            case 14:
                return context.getString(R.string.biometric_error_no_device_credential);
            case 15:
                return context.getString(R.string.biometric_error_security_update_required);
            case -2:
                return context.getString(R.string.biometric_error_unsupported);
            // Every other code, 0 included, gets the generic message with the number filled in.
            default:
                return context.getString(R.string.biometric_error_unknown, code);
        }
    }

    /** getMessage under the short name that BiometricAuthCallback uses. */
    public static String a(Context context, int code) {
        // Gives the same result as getMessage for every code.
        return getMessage(context, code);
    }
}
