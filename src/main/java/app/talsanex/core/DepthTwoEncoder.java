/*
 * Keeps one shared instance; its static initializer nests LogEvent-keyed calls two levels deep
 * around a TagConfig of 1, adding the number 2.
 */
package app.talsanex.core;

public final class DepthTwoEncoder implements O2.d_2 {
    public static final DepthTwoEncoder INSTANCE = new DepthTwoEncoder();

    static {
        B.i.z(B.i.p(LogEvent.class, B.i.e(B.i.p(LogEvent.class, new TagConfig(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object encoderContext) {
        g0.e0_2.l(obj);
        O2.e_2 context = (O2.e_2) encoderContext;
        throw null;
    }
}
