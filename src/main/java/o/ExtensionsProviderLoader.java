/*
 * Loads the window extensions provider class by name through the class loader held in a
 * ClassLoaderHolder, and returns that Class object from invoke.
 */
package o;

public final class ExtensionsProviderLoader implements Producer {
    public final ClassLoaderHolder holder;

    public ExtensionsProviderLoader(ClassLoaderHolder holder) {
        this.holder = holder;
    }

    @Override // o.Producer
    public final Object invoke() {
        ClassLoader classLoader = this.holder.loader;
        try {
            Class<?> loadClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
            Checks.checkResultNotNull(loadClass, "");
            return loadClass;
        } catch (Throwable th) {
            // The helper always throws, so the outer throw only satisfies the compiler; checked
            // failures such as ClassNotFoundException pass through undeclared.
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
