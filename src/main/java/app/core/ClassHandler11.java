/*
 * Exposes a shared O2.d_2 handler instance; loading the class registers one ObservedType binding
 * built from ObserverOptions(1).
 */
package app.core;

import app.constraint.ObserverRegistry;
import app.format.StringFormatter;

public final class ClassHandler11 implements O2.d_2 {

    public static final ClassHandler11 INSTANCE = new ClassHandler11();

    @Override
    public final void a(Object event, Object context) {
        StringFormatter.ignoreEvent(event);
        // Throws ClassCastException if context is not an O2.e_2.
        O2.e_2 ctx = (O2.e_2) context;
        throw null;
    }

    static {
        ObserverRegistry.register(ObserverRegistry.bind(ObservedType.class, new ObserverOptions(1)));
    }
}
