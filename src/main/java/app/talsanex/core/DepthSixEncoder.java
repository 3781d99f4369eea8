/*
 * Keeps one shared instance; its static initializer nests LogEvent-keyed calls six levels deep
 * around a TagConfig of 1, adding the numbers 2 to 6 as it moves outward.
 */
package app.talsanex.core;

public final class DepthSixEncoder implements O2.d_2 {
    public static final DepthSixEncoder INSTANCE = new DepthSixEncoder();

    static {
        B.i.z(B.i.p(LogEvent.class,
                B.i.e(B.i.p(LogEvent.class,
                B.i.e(B.i.p(LogEvent.class, B.i.e(B.i.p(LogEvent.class, B.i.e(B.i.p(LogEvent.class,
                        B.i.e(B.i.p(LogEvent.class, new TagConfig(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void a(Object obj, Object encoderContext) {
        g0.e0_2.l(obj);
        O2.e_2 context = (O2.e_2) encoderContext;
        throw null;
    }
}
