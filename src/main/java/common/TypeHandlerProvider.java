/*
 * Looks up a TypeHandler by class and reports which classes it supports.
 */
package common;

interface TypeHandlerProvider {
    TypeHandler resolve(Class<?> kClass);

    boolean supports(Class<?> kClass);
}
