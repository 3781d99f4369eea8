/*
 * Compile-only stand-in for t1.i, an internal of a library that app.callbacks.ProductDetailsCallback and ConfigurableCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package t1;

public final class i {
    public byte[] m;

    public i() {
    }

    /** TransportContext(backendName, extras, priority), as WorkHelper builds it. */
    public i(String backendName, byte[] extras, q1.c_2 priority) {
        this.m = extras;
    }

    public static i a() {
        return new i();
    }

    public void o(String backendName) {
    }

    public void p(Object priority) {
    }

    public i c() {
        return this;
    }
}
