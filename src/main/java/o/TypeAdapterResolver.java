/*
 * Picks which Gson TypeAdapter serializes a value, given either its declared Class or a full
 * TypeToken.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

// Prefers the adapter of the value's runtime type, unless that one is reflective
// and the declared type has an adapter of its own.
public final class TypeAdapterResolver {
    public static TypeAdapter<?> resolve(Gson gson, Class<?> declaredType, Object value) {
        Class<?> runtimeType;
        // Because declaredType is already a Class, any non-null value makes its own class the
        // candidate, and a null value keeps the declared type.
        if (value != null && (declaredType == Object.class || declaredType instanceof Class)) {
            runtimeType = value.getClass();
        } else {
            runtimeType = declaredType;
        }
        TypeAdapter<?> runtimeAdapter = gson.getAdapter(TypeToken.get((Type) runtimeType));
        // The declared adapter is looked at only when the types differ and the runtime adapter is
        // reflective or a getAvailableOnDevice; for a declared Number holding an Integer,
        // Integer's adapter is neither, so it is kept.
        if (declaredType != runtimeType && (runtimeAdapter instanceof getAvailableOnDevice || runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
            TypeAdapter<?> declaredAdapter = gson.getAdapter(declaredType);
            // When the declared adapter is also one of those two kinds, the runtime one is kept,
            // so the value's own class still decides which fields are written.
            if (!(declaredAdapter instanceof getAvailableOnDevice) && !(declaredAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                return declaredAdapter;
            }
        }
        return runtimeAdapter;
    }

    public static TypeAdapter<?> resolve(Gson gson, TypeToken<?> token, Object value) {
        Type type = token.getType();
        Type runtimeType;
        // Unlike the Class overload, a TypeVariable also gives way to the value's class, while a
        // parameterized type such as List<String> keeps the declared type even for a non-null
        // value.
        if (value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
            runtimeType = value.getClass();
        } else {
            runtimeType = type;
        }
        TypeAdapter<?> runtimeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
        if (type != runtimeType && (runtimeAdapter instanceof getAvailableOnDevice || runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
            // Looked up with the full token, so any type arguments are kept.
            TypeAdapter<?> declaredAdapter = gson.getAdapter(token);
            if (!(declaredAdapter instanceof getAvailableOnDevice) && !(declaredAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                return declaredAdapter;
            }
        }
        return runtimeAdapter;
    }
}
