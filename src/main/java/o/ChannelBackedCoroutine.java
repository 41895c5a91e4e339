/*
 * A coroutine job that also acts as a message channel by passing each send, receive, iteration and
 * close call to the wrapped channel. Cancelling through cancel or handleCancellation first cancels
 * the channel with a CancellationException and then cancels the job, so pending senders and
 * receivers see the same cause as the job itself.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public class ChannelBackedCoroutine<E> extends BaseCoroutine<Unit> implements MessageChannel<E> {
    /**
     * Target of all channel calls, and set once in the constructor.
     */
    private final MessageChannel<E> channel;

    public ChannelBackedCoroutine(ParentContext parentContext, MessageChannel<E> channel) {
        super(parentContext, true, true);
        this.channel = channel;
    }

    protected final MessageChannel<E> getChannel() {
        return this.channel;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Returning early for a cancelled job keeps repeated cancel calls from cancelling the
        // channel again.
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            // A null cause is replaced with a JobCancellationException that carries the job's
            // default message and this job.
            cancellationException = new JobCancellationException(JobBase.defaultCancellationMessage(this), null, this);
        }
        CancellationException cancellationException2 = (CancellationException) JobBase.toCancellationException(this, cancellationException);
        this.channel.cancel(cancellationException2);
        cancelJob(cancellationException2);
    }

    @Override
    public final void handleCancellation(Throwable throwable) {
        // Any Throwable is converted to a CancellationException before the channel sees it, in the
        // same order as cancel: channel first, then job.
        CancellationException cancellationException = (CancellationException) JobBase.toCancellationException(this, throwable);
        this.channel.cancel(cancellationException);
        cancelJob(cancellationException);
    }

    @Override
    public final Object receiveResult(SuspendCallback<? super OperationResult<? extends E>> callback) {
        Object result = this.channel.receiveResult(callback);
        SuspensionState suspended = SuspensionState.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final Object trySend(E e) {
        return this.channel.trySend(e);
    }

    @Override
    public final Object tryReceive() {
        return this.channel.tryReceive();
    }

    @Override
    public final Object send(E e, SuspendCallback<? super Unit> callback) {
        return this.channel.send(e, callback);
    }

    @Override
    public final Object receive(SuspendCallback<? super E> callback) {
        return this.channel.receive(callback);
    }

    @Override
    public final MessageIterator<E> iterator() {
        return this.channel.iterator();
    }

    @Override
    public final boolean isClosedForSend() {
        return this.channel.isClosedForSend();
    }

    @Override
    public final void invokeOnClose(UnaryFunction<? super Throwable, Unit> handler) {
        this.channel.invokeOnClose(handler);
    }

    @Override
    public final boolean close(Throwable throwable) {
        // Closing only affects the channel and does not cancel this job.
        return this.channel.close(throwable);
    }
}
