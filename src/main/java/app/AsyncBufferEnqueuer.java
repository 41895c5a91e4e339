/*
 * Moves MediaCodec input queueing and parameter updates off the calling thread onto a
 * HandlerThread. Callers fill a pooled Transaction and post it as a message, and doHandleMessage
 * runs the codec call on the handler thread, then returns the Transaction to a pool shared by
 * every instance. A RuntimeException thrown by the codec there is kept in pendingError and
 * rethrown by the next queue, setParameters or maybeThrowException call on the caller's side.
 * start must come first, since handler is null until then, and flush and shutdown block until the
 * handler thread has drained.
 */
package app;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

final class AsyncBufferEnqueuer implements BufferEnqueuer {
    static {
        // Both statics serve every instance: the pool is guarded by locking on itself, and
        // cryptoLock puts secure queueing from all enqueuers in one order.
        transactionPool = new ArrayDeque<>();
        cryptoLock = new Object();
    }

    private final MediaCodec codec;
    private final HandlerThread handlerThread;
    private final ConditionLatch conditionVariable;
    /**
     * Holds at most one error: the handler thread stores with compareAndSet(null, e), so the first
     * failure wins and later ones are dropped until it is reported.
     */
    private final AtomicReference<RuntimeException> pendingError;
    private boolean started;
    private Handler handler;

    public AsyncBufferEnqueuer(MediaCodec mediaCodec, HandlerThread handlerThread) {
        this(mediaCodec, handlerThread, new ConditionLatch());
    }

    private AsyncBufferEnqueuer(MediaCodec mediaCodec,
                                HandlerThread handlerThread,
                                ConditionLatch conditionVariable) {
        this.codec = mediaCodec;
        this.handlerThread = handlerThread;
        this.conditionVariable = conditionVariable;
        pendingError = new AtomicReference<>();
    }

    @Override
    public final void start() {
        if (!started) {
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public final void handleMessage(Message message) {
                    AsyncBufferEnqueuer.doHandleMessage(AsyncBufferEnqueuer.this, message);
                }
            };
            started = true;
        }
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int size, long presentationTimeUs,
                                       int flags) {
        // getAndSet(null) clears the error, so each failure is thrown exactly once, and the buffer
        // passed in this call is then not queued.
        RuntimeException exception = pendingError.getAndSet(null);
        if (exception != null) {
            throw exception;
        } else {
            Transaction message = obtainTransaction();
            message.index = index;
            // The offset is forwarded as given.
            message.offset = offset;
            message.size = size;
            message.presentationTimeUs = presentationTimeUs;
            message.flags = flags;
            Checks.notNull(this.handler).obtainMessage(1, message).sendToTarget();
        }
    }

    @Override
    public final void queueSecureInputBuffer(int index, int offset, SampleCryptoInfo cryptoInfo,
                                             long presentationTimeUs, int flags) {
        RuntimeException error = pendingError.getAndSet(null);
        if (error != null) {
            throw error;
        } else {
            Transaction transaction = obtainTransaction();
            transaction.index = index;
            // The offset is forwarded as given.
            transaction.offset = offset;
            // Size stays 0 because the secure path in doHandleMessage never reads it and passes
            // the CryptoInfo instead.
            transaction.size = 0;
            transaction.presentationTimeUs = presentationTimeUs;
            transaction.flags = flags;
            // The CryptoInfo belongs to the pooled Transaction and is reused, so the caller's
            // arrays are copied into it and can change after this returns without touching the
            // queued sample.
            MediaCodec.CryptoInfo info = transaction.cryptoInfo;
            info.numSubSamples = cryptoInfo.numSubSamples;
            info.numBytesOfClearData = copyIfNeeded(cryptoInfo.numBytesOfClearData, info.numBytesOfClearData);
            info.numBytesOfEncryptedData = copyIfNeeded(cryptoInfo.numBytesOfEncryptedData,
                                                        info.numBytesOfEncryptedData);
            info.key = copyIfNeeded(cryptoInfo.key, info.key);
            info.iv = copyIfNeeded(cryptoInfo.iv, info.iv);
            info.mode = cryptoInfo.mode;
            info.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoInfo.encryptedBlocks,
                                                              cryptoInfo.skippedBlocks));
            // The pattern objects are built per call from the caller's block counts rather than
            // copied into an existing one.
            Checks.notNull(handler).obtainMessage(2, transaction).sendToTarget();
        }
    }


    @Override
    public final void setParameters(Bundle params) {
        RuntimeException error = pendingError.getAndSet(null);
        if (error != null) {
            throw error;
        } else {
            Checks.notNull(handler).obtainMessage(4, params).sendToTarget();
        }
    }

    @Override
    public final void flush() {
        // Before start there is no handler thread and nothing to drain, so flush does nothing.
        if (started) {
            try {
                waitUntilIdle();
            } catch (InterruptedException e) {
                // The interrupt flag is restored before wrapping, so callers further up still see
                // that the thread was interrupted.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public final void shutdown() {
        if (started) {
            if (started) {
                try {
                    waitUntilIdle();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                }
            }
            // The looper is quit only after the idle wait, so the messages queued before the wait
            // are not cut off mid-drain.
            handlerThread.quit();
        }
        started = false;
    }

    @Override
    public final void maybeThrowException() {
        RuntimeException error = pendingError.getAndSet(null);
        if (error != null) {
            throw error;
        }
    }


    private void waitUntilIdle() throws InterruptedException {
        // Drops every message still waiting in the handler's queue, so buffers posted but not yet
        // handled are not passed to the codec.
        handler.removeCallbacksAndMessages(null);
        // Closing before posting message 3 keeps an earlier open state from ending this wait at
        // once.
        conditionVariable.close();
        // Message 3 opens the latch once every earlier message has been handled.
        handler.obtainMessage(3).sendToTarget();
        ConditionLatch latch = conditionVariable;
        synchronized (latch) {
            // Rechecks isOpen in a loop so a spurious wakeup cannot end the wait before message 3
            // has run.
            while (!latch.isOpen) {
                latch.wait();
            }
        }
    }

    /**
     * Takes a Transaction from the pool or allocates one when it is empty; the pool is unbounded,
     * so it grows to the largest number of transactions in flight at once.
     */
    private static Transaction obtainTransaction() {
        ArrayDeque<Transaction> pool = transactionPool;
        Transaction transaction;
        synchronized (pool) {
            if (pool.isEmpty()) {
                return new Transaction();
            }
            transaction = pool.removeFirst();
        }
        return transaction;
    }

    /**
     * Reuses dst when it can hold src, else allocates. For example, src of length 4 and dst of
     * length 6 copies 4 values into dst and returns it, keeping dst's last 2 values; dst of length
     * 2 gives a new array of length 4. A null src returns dst unchanged.
     */
    private static int[] copyIfNeeded(int[] src, int[] dst) {
        if (src == null) {
            return dst;
        } else if (dst != null && dst.length >= src.length) {
            System.arraycopy(src, 0, dst, 0, src.length);
            return dst;
        } else {
            return Arrays.copyOf(src, src.length);
        }
    }

    /**
     * Same reuse rule as the int[] version, applied to the key and IV arrays.
     */
    private static byte[] copyIfNeeded(byte[] source, byte[] destination) {
        if (source == null) {
            return destination;
        } else {
            byte[] result;
            if (destination != null && destination.length >= source.length) {
                System.arraycopy(source, 0, destination, 0, source.length);
                result = destination;
            } else {
                result = Arrays.copyOf(source, source.length);
            }

            return result;
        }
    }

    // Runs on the handler thread: 1 queues a buffer, 2 queues a secure buffer,
    // 3 signals idle, 4 applies codec parameters.
    static void doHandleMessage(AsyncBufferEnqueuer enqueuer, Message message) {
        Transaction transaction = null;
        switch (message.what) {
            case 1: {
                transaction = (Transaction) message.obj;
                int index = transaction.index;
                int offset = transaction.offset;
                int size = transaction.size;
                long presentationTimeUs = transaction.presentationTimeUs;
                int flags = transaction.flags;
                try {
                    enqueuer.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    // Codec errors are not thrown on this thread; they wait for the caller's next
                    // call.
                    enqueuer.pendingError.compareAndSet(null, e);
                }
                break;
            }
            case 2: {
                transaction = (Transaction) message.obj;
                int index = transaction.index;
                int offset = transaction.offset;
                MediaCodec.CryptoInfo info = transaction.cryptoInfo;
                long presentationTimeUs = transaction.presentationTimeUs;
                int flags = transaction.flags;
                try {
                    // The static lock means at most one secure queue call runs at a time across
                    // all instances.
                    synchronized (cryptoLock) {
                        enqueuer.codec.queueSecureInputBuffer(index, offset, info, presentationTimeUs, flags);
                    }
                } catch (RuntimeException e) {
                    enqueuer.pendingError.compareAndSet(null, e);
                }
                break;
            }
            case 3:
                enqueuer.conditionVariable.open();
                break;
            case 4: {
                Bundle params = (Bundle) message.obj;
                try {
                    enqueuer.codec.setParameters(params);
                } catch (RuntimeException e) {
                    enqueuer.pendingError.compareAndSet(null, e);
                }
                break;
            }
            default:
                // An unknown message code is reported as an IllegalStateException carrying that
                // code.
                enqueuer.pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(message.what)));
                break;
        }
        // Only messages 1 and 2 carry a Transaction; it goes back to the pool even when the codec
        // call threw.
        if (transaction != null) {
            ArrayDeque<Transaction> pool = transactionPool;
            synchronized (pool) {
                pool.add(transaction);
            }
        }
    }

    /**
     * Mutable carrier whose fields are overwritten each time it is taken from the pool.
     */
    static final class Transaction {
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
        public int index;
        public int offset;
        public int size;
        public long presentationTimeUs;
        public int flags;
    }

    private static final ArrayDeque<Transaction> transactionPool;
    private static final Object cryptoLock;

}
