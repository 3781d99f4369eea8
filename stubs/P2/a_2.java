/*
 * Compile-only stand-in for P2.a_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package P2;

/** firebase-encoders' EncoderConfig. */
public interface a_2 {
    a_2 a(Class type, O2.d_2 encoder);
}
