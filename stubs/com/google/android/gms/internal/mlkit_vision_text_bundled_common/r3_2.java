/*
 * Compile-only stand-in for com.google.android.gms.internal.mlkit_vision_text_bundled_common.r3_2, an internal of a library that app.core.MappedList copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public abstract class r3_2 extends java.util.AbstractList {
}
