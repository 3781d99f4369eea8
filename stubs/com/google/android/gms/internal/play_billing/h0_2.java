/*
 * Compile-only stand-in for com.google.android.gms.internal.play_billing.h0_2, an internal of a library that app.talsanex.core.WireReader copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.android.gms.internal.play_billing;

public interface h0_2 {
    C_2 b();

    void c(Object message);

    void d(Object message, byte[] data, int start, int end, r_2 registers);
}
