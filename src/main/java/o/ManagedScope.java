/*
 * Builds an execution context lazily and cancels it from lifecycle callbacks. On first call,
 * getCoroutineContext combines the base context, a child of its TaskHandle and the extra context.
 * When the base holds a ScopeErrorListener, it also adds a ManagedScopeExceptionHandler, and the
 * result is cached in the volatile context field. onStop and onDestroy both call cancel, while
 * onStart does nothing. Both building and cancelling hold the lock, so they never interleave.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ManagedScope implements ScopeLifecycle, ContextHolder {
    // Stands in for the context when the scope is cancelled before it was first built.
    private static ExecutionContext cancelledContext;
    /**
     * null until the first build or cancel; cancelledContext if a cancel came first; otherwise the
     * built context.
     */
    private volatile ExecutionContext context;
    private final ExecutionContext baseContext;
    private final ExecutionContext extraContext;
    private final Object lock = this;

    static {
        new Companion((byte) 0);
        cancelledContext = (ExecutionContext) new CancelledContext();
    }

    public ManagedScope(ExecutionContext baseContext, ExecutionContext extraContext) {
        this.baseContext = baseContext;
        this.extraContext = extraContext;
    }

    public static final ExecutionContext getExtraContext(ManagedScope scope) {
        return scope.extraContext;
    }

    public static final ExecutionContext getBaseContext(ManagedScope scope) {
        return scope.baseContext;
    }

    @Override // o.ContextHolder
    public final ExecutionContext getCoroutineContext() {
        ChildTask childTask;
        ExecutionContext handlerContext;
        ExecutionContext result = this.context;
        // Skips the lock once a real context is cached. The handler context is prepared outside
        // the lock and goes unused if another thread built the context first.
        if (result == null || result == cancelledContext) {
            ScopeErrorListener listener = (ScopeErrorListener) this.baseContext.get((ExecutionContext.Key) ScopeErrorListener.KEY);
            if (listener != null) {
                handlerContext = (ExecutionContext) (CoroutineExceptionHandler) new ManagedScopeExceptionHandler(CoroutineExceptionHandler.Key, listener, this);
            } else {
                handlerContext = (ExecutionContext) EmptyExecutionContext.INSTANCE;
            }
            synchronized (this.lock) {
                ExecutionContext current = this.context;
                if (current == null) {
                    result = this.baseContext.plus((ExecutionContext) TaskHandles.createChild((TaskHandle) this.baseContext.get((ExecutionContext.Key) TaskHandle.KEY))).plus(this.extraContext).plus(handlerContext);
                } else if (current == cancelledContext) {
                    childTask = TaskHandles.createChild((TaskHandle) this.baseContext.get((ExecutionContext.Key) TaskHandle.KEY));
                    childTask.cancel((CancellationException) new ScopeCancelledException());
                    result = this.baseContext.plus((ExecutionContext) childTask).plus(this.extraContext).plus(handlerContext);
                } else {
                    result = current;
                }
                // This also replaces the cancelledContext marker, so a later cancel reaches the
                // real task.
                this.context = result;
                Unit unit = Unit.INSTANCE;
            }
        }
        ContextChecks.check(result);
        return result;
    }

    private void cancel() {
        synchronized (this.lock) {
            ExecutionContext current = this.context;
            // Nothing is built yet, so the cancel is recorded and the next build creates a child
            // that is already cancelled.
            if (current == null) {
                this.context = cancelledContext;
            } else {
                CancellationException cancellationException = (CancellationException) new ScopeCancelledException();
                TaskHandle task = (TaskHandle) current.get((ExecutionContext.Key) TaskHandle.KEY);
                // A built context without a TaskHandle is left untouched.
                if (task != null) {
                    task.cancel(cancellationException);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onStop() {
        cancel();
    }

    @Override
    public final void onDestroy() {
        cancel();
    }

    @Override
    public final void onStart() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
