/*
 * Compile-only stand-in for Z3.t_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Z3;

public interface t_2 {
    Object getKey();

    Object a(kotlin.jvm.functions.Function1 configure);

    void b(Object plugin, T3.e_2 scope);
}
