/*
 * Compile-only stand-in for com.google.android.gms.internal.play_billing.t_2, an internal of a library that app.talsanex.core.WireReader copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.android.gms.internal.play_billing;

public final class t_2 {
    public static t_2 n;

    public static t_2 j(byte[] data, int offset, int length) {
        throw new UnsupportedOperationException();
    }
}
