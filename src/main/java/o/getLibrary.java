/*
 * Resolves an instance of T for an accesscreateBundle context and refuses contexts from the wrong
 * scope. onTransact compares the context's scope with the definition's scope. A mismatch ends in
 * an IllegalStateException that names both. A match wraps this object and the context in a local
 * OpenInstanceAction and hands it, with this, to accessgetSyncSeriesUseCasep.onTransact. The
 * String-keyed map in getDefaultImpl is the state that action reads when it runs, together with
 * the context's scope id.
 */
package o;

import java.util.HashMap;

public final class getLibrary<T> extends createBundle<T> {
    /**
     * Per-id values of T shared between this resolver and the OpenInstanceAction it creates. The
     * constructor does not set it, so it stays null until code elsewhere assigns it.
     */
    public HashMap<String, T> getDefaultImpl;

    @Override
    public final T onTransact(final accesscreateBundle context) {
        accessgetBookshelfViewModel.onTransact(context, "");
        // Instances may only be opened from the scope the definition belongs to.
        if (accessgetBookshelfViewModel.onTransact(context.asBinder.asBinder, definition.getDefaultImpl)) {
            accessgetSyncSeriesUseCasep scope = accessgetSyncSeriesUseCasep.onTransact;

            // Captures the resolver and the context so the lookup can run later, through invoke as
            // a BookListUiConfig, rather than inline.
            final class OpenInstanceAction extends accessgetBookshelfp implements BookListUiConfig {
                private getLibrary<T> library;
                private accesscreateBundle bundle;

                OpenInstanceAction(getLibrary<T> librarys, accesscreateBundle context) {
                    super(0);
                    this.library = librarys;
                    this.bundle = context;
                }

                @Override
                public final Object invoke() {
                    getLibrary<T> librarys = this.library;
                    accesscreateBundle context = this.bundle;
                    HashMap<String, T> hashMap = librarys.getDefaultImpl;
                    // The context and then its scope are each checked for null before the scope id
                    // is read.
                    if (context != null) {
                        accessgetFilesProviderp scope = context.asBinder;
                        if (scope != null) {
                            String id = scope.id;
                        }
                    }
                    throw null;
                }
            }
            accessgetSyncSeriesUseCasep.onTransact(this, (BookListUiConfig) new OpenInstanceAction(this, context));
            String id = context.asBinder.id;
            throw null;
        }
        // For a scope id X and a definition D, the message reads "Wrong Scope: trying to open
        // instance for X in D", with D rendered by its toString.
        StringBuilder sb = new StringBuilder("Wrong Scope: trying to open instance for ");
        sb.append(context.asBinder.id);
        sb.append(" in ");
        sb.append(definition);
        throw new IllegalStateException(sb.toString().toString());
    }

    @Override
    public final T asBinder(accesscreateBundle context) {
        accessgetBookshelfViewModel.onTransact(context, "");
        String scope = context.asBinder.id;
        throw null;
    }

    /**
     * The class is final, so only code in package o can call this protected constructor; it passes
     * null to the createBundle constructor.
     */
    protected getLibrary() {
        super(null);
    }
}
