/*
 * Compile-only stand-in for com.google.android.gms.internal.play_billing.K_2, an internal of a library that app.talsanex.core.WireReader copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.android.gms.internal.play_billing;

public final class K_2 extends java.io.IOException {
    public K_2(String message) {
        super(message);
    }

    public static K_2 b() {
        throw new UnsupportedOperationException();
    }

    public static K_2 c() {
        throw new UnsupportedOperationException();
    }

    public static K_2 d() {
        throw new UnsupportedOperationException();
    }
}
