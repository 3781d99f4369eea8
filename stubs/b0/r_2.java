/*
 * Compile-only stand-in for b0.r_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package b0;

/** emoji2's MetadataRepo.Node: children (a) and the emoji that ends here (b). */
public class r_2 {
    public android.util.SparseArray a;
    public u_2 b;
}
