/*
 * Chooses how reflected methods are handled: whether a method counts as a default method, how to
 * invoke it, and how to describe a parameter. Both nested subclasses detect default methods with
 * Method.isDefault and invoke them through DefaultMethodSupport. Only NamedParameterHandler also
 * uses the parameter names stored by reflection.
 */
package app;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

class ReflectionPlatform {
    boolean isDefaultMethod(Method method) {
        // This base class treats no method as a default method, which matches invoke below always
        // throwing.
        return false;
    }

    Object invoke(Method method, Class<?> declaringClass, Object instance, Object[] args) throws Throwable {
        // Always throws; on this base class, isDefaultMethod returns false for every method.
        throw new AssertionError();
    }

    static final class NamedParameterHandler extends ReflectionPlatform {
        NamedParameterHandler() {
            super();
        }

        @Override
        final boolean isDefaultMethod(Method method) {
            return method.isDefault();
        }

        @Override
        final Object invoke(Method method, Class<?> declaringClass, Object instance, Object[] args) throws Throwable {
            return DefaultMethodSupport.invoke(method, declaringClass, instance, args);
        }

        @Override
        final String parameterName(Method method, int index) {
            Parameter parameter = method.getParameters()[index];
            // A name exists only when the class file stores parameter names; for example, a
            // parameter named id gives parameter 'id', and a missing name falls back to the
            // numbered form.
            if (parameter.isNamePresent()) {
                StringBuilder stringBuilder = new StringBuilder("parameter '");
                stringBuilder.append(parameter.getName());
                stringBuilder.append('\'');
                return stringBuilder.toString();
            }
            return super.parameterName(method, index);
        }
    }

    static final class DefaultHandler extends ReflectionPlatform {
        DefaultHandler() {
            super();
        }

        @Override
        final boolean isDefaultMethod(Method method) {
            return method.isDefault();
        }

        @Override
        final Object invoke(Method method, Class<?> declaringClass, Object instance, Object[] args) throws Throwable {
            return DefaultMethodSupport.invoke(method, declaringClass, instance, args);
        }
    }

    // Describes a parameter by its 1-based position.
    String parameterName(Method method, int index) {
        StringBuilder stringBuilder = new StringBuilder("parameter #");
        // Converts the 0-based index to a 1-based position, so index 0 gives parameter #1.
        stringBuilder.append(index + 1);
        return stringBuilder.toString();
    }
}
