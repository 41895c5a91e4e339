/*
 * Holds a CallResult.Source and a ResultListener; onResult casts the incoming value to CallResult,
 * so a value of any other type fails with ClassCastException.
 */
package app;

public final class SourceResultCallback implements ResultDispatcher.ResultCallback {
    public final CallResult.Source source;
    public final ResultListener listener;

    public SourceResultCallback(CallResult.Source source, ResultListener listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        CallResult callResult = (CallResult) result;
    }
}
