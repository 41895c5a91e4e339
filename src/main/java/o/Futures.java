/*
 * Attaches a FutureCallback to a ListenableFuture. addCallback registers a CallbackListener to run
 * on the given executor. When the future completes, the listener reads the outcome and calls
 * exactly one of onSuccess or onFailure.
 */
package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class Futures extends FuturesBase {

    /**
     * Registers separate success and failure callbacks to be run when the {@code
     * Future}'s computation is {@linkplain java.util.concurrent.Future#isDone()
     * complete}.
     *
     * @param directExecutor Executor for callback execution.
     * @param callback The callback to invoke when the {@code Future} is completed.
     */
    public static <V> void addCallback(
            final ListenableFuture<V> future,
            final FutureCallback<? super V> callback,
            Executor directExecutor) {
        future.addListener(new CallbackListener<V>(future, callback), directExecutor);
    }

    /** See {@link Futures#addCallback}. */
    public static final class CallbackListener<V> implements Runnable {
        private Future<V> future;
        private FutureCallback<? super V> callback;

        public CallbackListener(Future<V> future, FutureCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public final void run() {
            final V value;
            // A failure that a FailureAccessFuture exposes directly is reported without calling
            // get.
            if (future instanceof FailureAccessFuture) {
                Throwable throwable = FailureAccessFutures.tryGetFailure((FailureAccessFuture) future);
                if (throwable != null) {
                    callback.onFailure(throwable);
                    return;
                }
            }
            // The listener should run only after completion, so a future that is not done is a
            // state error. It reaches onFailure through the Throwable catch below.
            try {
                if (!future.isDone()) {
                    throw new IllegalStateException(StringFormatter.format("Future was expected to be done: %s",
                            new Object[]{future}));
                }
                value = BookDictionaryStatus.getResult(future);
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Throwable t) {
                callback.onFailure(t);
                return;
            }
            // onSuccess sits outside the try, so an exception it throws propagates instead of
            // being turned into an onFailure call.
            callback.onSuccess(value);
        }

        @Override
        public final String toString() {
            // Builds the class name followed by the callback as an unnamed value, by linking a new
            // holder at the tail of the helper's list.
            ToStringUtil.Helper helper = new ToStringUtil.Helper(getClass().getSimpleName(), (byte) 0);
            // append the callback as an unnamed value
            ToStringUtil.Helper.ValueHolder holder = new ToStringUtil.Helper.ValueHolder();
            helper.tail.next = holder;
            helper.tail = holder;
            holder.value = callback;
            return helper.toString();
        }
    }

}
