/*
 * Compile-only stand-in for A1.p_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package A1;

public class p_2 implements c_2, d_2 {
    public final Q0.a_2 m = new Q0.a_2();
    public final Q0.a_2 o = new Q0.a_2();

    public android.database.sqlite.SQLiteDatabase b() {
        throw new UnsupportedOperationException();
    }

    public static Object w(android.database.Cursor cursor, n_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object d(n_2 function) {
        return function.apply(b());
    }

    public void i(int count, w1.c_2 reason, String transportName) {
    }
}
