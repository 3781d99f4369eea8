/*
 * Compile-only stand-in for q0.WorkDatabase, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package q0;

/** WorkManager's WorkDatabase with Room's R8-renamed members. */
public abstract class WorkDatabase {
    public abstract void b();

    public abstract android.database.Cursor n(j_2 query, Object cancellationSignal);

    public abstract void c();

    public abstract void p();

    public abstract void k();
}
