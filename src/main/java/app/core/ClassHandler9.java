/*
 * Exposes a shared O2.d_2 handler instance whose class initializer registers a nested ObservedType
 * binding.
 */
package app.core;

import app.constraint.ObserverRegistry;
import app.format.StringFormatter;

public final class ClassHandler9 implements O2.d_2 {

    public static final ClassHandler9 INSTANCE = new ClassHandler9();

    @Override
    public final void a(Object event, Object context) {
        StringFormatter.ignoreEvent(event);
        O2.e_2 ctx = (O2.e_2) context;
        throw null;
    }

    static {
        // From the inside out, ObserverOptions(1) is bound, then each layer applies withIndex with
        // 2, 3 and 4 in turn and binds again; only the outermost binding is registered.
        ObserverRegistry.register(ObserverRegistry.bind(ObservedType.class,
                ObserverRegistry.withIndex(ObserverRegistry.bind(ObservedType.class,
                        ObserverRegistry.withIndex(ObserverRegistry.bind(ObservedType.class,
                                ObserverRegistry.withIndex(ObserverRegistry.bind(ObservedType.class,
                                        new ObserverOptions(1)), 2)), 3)), 4)));
    }
}
