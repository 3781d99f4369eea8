/*
 * Undoes zigzag encoding at 32 and 64 bits: 0→0, 1→-1, 2→1, 3→-2.
 */
package app.talsanex.core;

public abstract class ZigZag {

  public static int decodeZigZag32(final int i) {
    return ((i >>> 1) ^ -(i & 1));
  }

  public static long decodeZigZag64(final long i) {
    return ((i >>> 1) ^ -(i & 1L));
  }
}
