/*
 * Exposes a shared O2.d_2 handler instance; loading the class registers an ObservedType binding of
 * ObserverOptions(1), wrapped once.
 */
package app.core;

import app.constraint.ObserverRegistry;
import app.format.StringFormatter;

public final class ClassHandler7 implements O2.d_2 {

    public static final ClassHandler7 INSTANCE = new ClassHandler7();

    @Override
    public final void a(Object event, Object context) {
        StringFormatter.ignoreEvent(event);
        O2.e_2 ctx = (O2.e_2) context;
        throw null;
    }

    static {
        // The inner binding gets index 2 through withIndex and is bound to ObservedType again
        // before it is registered.
        ObserverRegistry.register(ObserverRegistry.bind(ObservedType.class,
                ObserverRegistry.withIndex(ObserverRegistry.bind(ObservedType.class, new ObserverOptions(1)), 2)));
    }
}
