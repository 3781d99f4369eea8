/*
 * Compile-only stand-in for A4.e_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package A4;

/** A flatbuffers Table: its buffer (o) and position (l). */
public class e_2 {
    public Object o;
    public int l;

    public int a(int vtableOffset) {
        return 0;
    }
}
