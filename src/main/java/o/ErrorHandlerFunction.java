/*
 * Three-argument function that ignores all three arguments and delegates to
 * WorkerErrorHandler.handle with the stored handler.
 */
package o;

public final class ErrorHandlerFunction implements accessemitInternal {
    private WorkerErrorHandler handler;

    @Override
    public final Object invoke(Object throwable, Object unit, Object coroutineContext) {
        return WorkerErrorHandler.handle(this.handler);
    }

    public ErrorHandlerFunction(WorkerErrorHandler handler) {
        this.handler = handler;
    }
}
