/*
 * Holds the constant suffix string "_COROUTINE" as a public static field.
 */
package o;

public final class CoroutineNameSuffix {
    public static final String COROUTINE_SUFFIX = "_COROUTINE";
}
