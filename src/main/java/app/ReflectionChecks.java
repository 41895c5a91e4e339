/*
 * Stateless helpers for reflection probes: whether a class-producing lambda runs without a
 * missing-class error, whether a boolean lambda succeeds without a missing class, method or field,
 * and whether a method is public or returns a given type. Each helper checks its arguments for
 * null first.
 */
package app;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectionChecks {
    public static final ReflectionChecks instance = new ReflectionChecks();

    private ReflectionChecks() {
    }

    /**
     * Returns true when the producer runs; a ClassNotFoundException or NoClassDefFoundError thrown
     * from it yields false, and any other exception propagates.
     */
    public static boolean isClassPresent(Producer<? extends Class<?>> function0) {
        NullChecks.checkParameter(function0, "");
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            function0.invoke();
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError unused) {
            return false;
        }
    }

    /**
     * Returns the producer's boolean, or false if it throws ClassNotFoundException,
     * NoSuchMethodException or NoSuchFieldException; the string is only checked for null.
     */
    public static final boolean checkFlag(String str, Producer<Boolean> function0) {
        NullChecks.checkParameter((Object) str, "");
        NullChecks.checkParameter(function0, "");
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (NoSuchFieldException) null;
            }
            return function0.invoke().booleanValue();
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException unused) {
            return false;
        }
    }

    public static boolean isPublic(Method method) {
        NullChecks.checkParameter(method, "");
        return Modifier.isPublic(method.getModifiers());
    }

    /**
     * Compares the return type with equals, so a subtype or boxed form of cls gives false; for
     * example, an int return type checked against Integer.class is false.
     */
    public static boolean returnsType(Method method, Class<?> cls) {
        NullChecks.checkParameter(method, "");
        NullChecks.checkParameter(cls, "");
        return method.getReturnType().equals(cls);
    }
}
