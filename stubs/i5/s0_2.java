/*
 * Compile-only stand-in for i5.s0_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package i5;

public abstract class s0_2 {
    public s0_2 a;
    public s0_2 b;
    public s0_2 c;

    public abstract g5.g_2 getDescriptor();
}
