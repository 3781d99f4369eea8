/*
 * Compile-only stand-in for com.google.android.gms.internal.play_billing.D_2, an internal of a library that app.talsanex.core.WireReader copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.android.gms.internal.play_billing;

public abstract class D_2 extends java.util.AbstractList implements H_2 {
    public void i(int value) {
    }
}
