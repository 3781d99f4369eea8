/*
 * Compile-only stand-in for com.google.android.gms.internal.play_billing.H_2, an internal of a library that app.talsanex.core.WireReader copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.android.gms.internal.play_billing;

public interface H_2 extends java.util.List {
}
