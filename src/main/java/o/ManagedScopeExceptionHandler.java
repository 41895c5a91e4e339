/*
 * Handles coroutine errors for a ManagedScope. The scope's ScopeErrorListener is told first. The
 * error then goes to a CoroutineExceptionHandler from the scope's extra context, else to one from
 * its base context, else it is rethrown.
 */
package o;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ManagedScopeExceptionHandler extends ContextElementBase implements CoroutineExceptionHandler {
    final ScopeErrorListener listener;
    final ManagedScope scope;

    public ManagedScopeExceptionHandler(CoroutineExceptionHandler.Key key, ScopeErrorListener listener, ManagedScope scope) {
        super((ExecutionContext.Key) key);
        this.listener = listener;
        this.scope = scope;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(ExecutionContext context, Throwable th) {
        try {
            // If the listener throws, that throwable propagates and no handler is asked.
            this.listener.onError(th, this.scope);
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) ManagedScope.getExtraContext(this.scope).get((ExecutionContext.Key) CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, th);
                return;
            }
            CoroutineExceptionHandler baseHandler = (CoroutineExceptionHandler) ManagedScope.getBaseContext(this.scope).get((ExecutionContext.Key) CoroutineExceptionHandler.Key);
            if (baseHandler == null) {
                throw th;
            }
            baseHandler.handleException(context, th);
        } catch (Throwable thrown) {
            // Rethrows the caught throwable itself, unwrapped, including the original error thrown
            // when neither context has a handler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
