/*
 * Wraps Class.getComponentType as a one-argument Kotlin function object, so code that expects a
 * Function1 can map a class to its element type through the shared instance.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentTypeFunction extends FunctionReferenceImpl implements Function1 {
    public static final ComponentTypeFunction instance = new ComponentTypeFunction(1, Class.class, "getComponentType", "getComponentType()Ljava/lang/Class;", 0);

    public ComponentTypeFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Class cls = (Class) obj;
        Intrinsics.checkNotNullParameter(cls, "p0");
        // Returns null when the class is not an array type, as Class.getComponentType does.
        return cls.getComponentType();
    }
}
