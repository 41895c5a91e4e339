/*
 * Creates one buildModelslambda1 when the class loads and publishes it as INSTANCE, typed as
 * onValnoTraScriptError; any failure aborts class initialization.
 */
package o;

public final class onArticleCaptured {

    public static final onValnoTraScriptError INSTANCE;
    static {
        try {
            buildModelslambda1 instance = new buildModelslambda1();
            onValnoTraScriptError result;
            try {
                result = (onValnoTraScriptError) instance;
            } catch (ClassCastException e) {
                // Report a classloader mismatch instead of a plain cast failure
                ClassLoader classLoader = instance.getClass().getClassLoader();
                ClassLoader baseClassLoader = onValnoTraScriptError.class.getClassLoader();
                // A differing classloader becomes a ClassNotFoundException that carries the cast
                // error as its cause; with matching loaders the cast error itself is rethrown.
                if (!accessgetBookshelfViewModel.onTransact(classLoader, baseClassLoader)) {
                    throw new ClassNotFoundException(new StringBuilder("Instance class was loaded from a different classloader: ")
                            .append(classLoader).append(", base type classloader: ").append(baseClassLoader).toString(),
                            (Throwable) e);
                }
                throw e;
            }
            INSTANCE = result;
        } catch (Throwable error) {
            // rethrow lets a checked exception escape the static initializer, where checked
            // exceptions cannot be declared; the erased cast to T passes the throwable through
            // unchanged.
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
