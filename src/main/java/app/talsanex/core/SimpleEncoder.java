/*
 * Keeps one shared instance; at class load it passes a LogEvent-keyed TagConfig of 1 through one
 * outer call.
 */
package app.talsanex.core;

public final class SimpleEncoder implements O2.d_2 {
    public static final SimpleEncoder INSTANCE = new SimpleEncoder();

    static {
        B.i.z(B.i.p(LogEvent.class, new TagConfig(1)));
    }

    @Override
    public final void a(Object obj, Object encoderContext) {
        g0.e0_2.l(obj);
        O2.e_2 context = (O2.e_2) encoderContext;
        throw null;
    }
}
