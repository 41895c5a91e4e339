/*
 * Coroutine context element that reads a state value from a context and accepts a result.
 */
package o;

public interface StateHolder<S> extends CoroutineContext.Element {
    S get(CoroutineContext coroutineContext);

    void setResult(S s);
}
