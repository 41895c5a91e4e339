package o;

/**
 * A callback for accepting the results of a {@link java.util.concurrent.Future} computation
 * asynchronously.
 *<p>
 * Implementers can attach {@code FutureCallback} instances to a {@code Future}
 * by calling {@link Futures#addCallback Futures.addCallback}.
 *
 * @param <V> The result type of the {@code Future} computation.
 */
public interface FutureCallback<V>
{
    /**
     * Invoked with the result of the {@code Future} computation when it is
     * successful.
     */
    void onSuccess(V result);

    /**
     * Invoked when a {@code Future} computation fails or is canceled.
     *
     */
    void onFailure(Throwable t);
}
