/*
 * Wraps TypeStrings.typeToString as a one-argument Kotlin function object, so a Type can be turned
 * into its display string by Kotlin helpers such as ArraysKt.joinTo; ParameterizedTypeImpl uses
 * the shared instance to name its type arguments.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class TypeNameFunction extends FunctionReferenceImpl implements Function1 {
    public static final TypeNameFunction instance = new TypeNameFunction(1, TypeStrings.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);

    public TypeNameFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Type type = (Type) obj;
        // A null argument throws here, before TypeStrings is reached.
        Intrinsics.checkNotNullParameter(type, "p0");
        return TypeStrings.typeToString(type);
    }
}
