/*
 * Compile-only stand-in for q0.j_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package q0;

/** Room's RoomSQLiteQuery. */
public final class j_2 {
    public static j_2 b(int argumentCount, String query) {
        return new j_2();
    }

    public void bindNull(int index) {
    }

    public void n(int index, String value) {
    }

    public void c() {
    }
}
