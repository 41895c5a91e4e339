/*
 * Builds a component provider for a context by wrapping the context as a source and pairing it
 * with the dependency obtained for that context.
 */
package app;

import android.content.Context;

public final class ComponentFactory {
    public static final Components.Provider create(Context context) {
        Source source = (Source) new ContextSource(context);
        Dependency dependency = (Dependency) Dependencies.obtain(context);
        return (Components.Provider) new DefaultProvider(source, dependency);
    }
}
