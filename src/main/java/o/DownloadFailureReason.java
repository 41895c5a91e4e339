package o;

/**
 * Base continuation for restricted suspension: it rejects a completion continuation whose context
 * is not EmptyContext and always reports EmptyContext as its own context.
 */
public abstract class DownloadFailureReason extends ContinuationBase {
    public DownloadFailureReason(SuspendContinuation<Object> continuation) {
        super(continuation);
        // A null continuation passes this check.
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public ExecutionContext getContext() {
        return (ExecutionContext) EmptyContext.INSTANCE;
    }
}
