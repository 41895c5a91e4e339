/*
 * Closes a flow scope by closing the handle that Scopes returns for it.
 */
package app;

public final class ScopeCloser {
    public static final void close(FlowScope scope) {
        Scopes.handleOf((Scope) scope).close();
    }
}
