/*
 * Holds a raw class, an optional owner type and argument types as a
 * java.lang.reflect.ParameterizedType, built from a list of arguments. Equality and hashing
 * compare the three parts against any ParameterizedType, not only this class. The type name is
 * rendered through TypeStrings, and the argument names come from TypeNameFunction as the element
 * formatter.
 */
package app.reflect;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Type {
    public final Class rawType;
    public final Type ownerType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Class cls, Type type, ArrayList arrayList) {
        this.rawType = cls;
        this.ownerType = type;
        // The list is copied into a new array once, so later changes to the list do not change
        // this type.
        this.typeArguments = (Type[]) arrayList.toArray(new Type[0]);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) obj;
            // Accepts any ParameterizedType implementation and compares raw type, owner and
            // arguments element by element, so two instances built from equal parts are equal.
            if (Intrinsics.areEqual(this.rawType, parameterizedType.getRawType()) && Intrinsics.areEqual(this.ownerType, parameterizedType.getOwnerType()) && Arrays.equals(this.typeArguments, parameterizedType.getActualTypeArguments())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final String getTypeName() {
        StringBuilder sb = new StringBuilder();
        Class cls = this.rawType;
        Type type = this.ownerType;
        // With an owner, the name is the owner's string, a dollar sign and the raw class's simple
        // name, e.g. an owner rendered as Outer with raw class Inner gives Outer$Inner.
        if (type != null) {
            sb.append(TypeStrings.typeToString(type));
            sb.append("$");
            sb.append(cls.getSimpleName());
        } else {
            sb.append(TypeStrings.typeToString(cls));
        }
        Type[] typeArr = this.typeArguments;
        // Arguments are appended only when there are any, joined with ", " inside angle brackets,
        // e.g. two arguments A and B give <A, B>; a limit of -1 writes every argument, so the
        // "..." text is never used.
        if (!(typeArr.length == 0)) {
            ArraysKt.joinTo(typeArr, sb, ", ", "<", ">", -1, "...", TypeNameFunction.instance);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.rawType.hashCode();
        Type type = this.ownerType;
        // XOR of the raw type, owner and argument hashes, with 0 standing in for a missing owner
        // so a null owner still hashes.
        return Arrays.hashCode(this.typeArguments) ^ (hashCode ^ (type != null ? type.hashCode() : 0));
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
