/*
 * Compile-only stand-in for com.google.android.gms.internal.play_billing.Z_2, an internal of a library that app.talsanex.core.WireReader copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.android.gms.internal.play_billing;

public abstract class Z_2 implements h0_2 {
    public int t(Object message, byte[] data, int position, int limit, int endGroupTag, r_2 registers) {
        throw new UnsupportedOperationException();
    }
}
