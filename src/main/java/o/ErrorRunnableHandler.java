/*
 * Function object that ignores its argument and calls CompletionDispatcher.onCompletion with the
 * stored owner and runnable.
 */
package o;

public final class ErrorRunnableHandler implements UnaryFunction {
    private CompletionDispatcher owner;
    private Runnable runnable;

    public ErrorRunnableHandler(CompletionDispatcher owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public final Object invoke(Object object) {
        return CompletionDispatcher.onCompletion(this.owner, this.runnable);
    }
}
