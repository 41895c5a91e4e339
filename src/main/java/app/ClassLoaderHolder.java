/*
 * Keeps one class loader in a final field, after passing it to a parameter check.
 */
package app;

public final class ClassLoaderHolder {
    public final ClassLoader loader;

    public ClassLoaderHolder(ClassLoader classLoader) {
        RuntimeChecks.checkParameter(classLoader, "");
        this.loader = classLoader;
    }
}
