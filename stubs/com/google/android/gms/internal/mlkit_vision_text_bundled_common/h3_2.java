/*
 * Compile-only stand-in for com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2, an internal of a library that app.core.MappedList copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public interface h3_2 {
    Object b(Object from);
}
