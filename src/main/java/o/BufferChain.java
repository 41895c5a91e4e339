/*
 * Chains a configured list of processing stages so that each kept stage reads the previous stage's
 * output buffer. rebuild picks the stages whose onTransact check passes and threads a long value
 * through them in order. It also caches each kept stage's output buffer. fill pumps input through
 * the chain until nothing moves, and getCurrentBuffer and isFinished read the last kept stage's
 * buffer. The pending list and the buffers array stay index-aligned.
 */
package o;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class BufferChain {
    /**
     * All candidate stages in configured order; equality and hashing depend only on this list.
     */
    public final intListSize<getUri> frames;
    /**
     * Stages kept by the last rebuild, in order; entry i owns buffers[i].
     */
    public final List<getUri> pending;
    public ByteBuffer[] buffers;
    public getUri.asInterface lastState;
    public getUri.asInterface initialState;
    public boolean finished;

    public BufferChain(intListSize<getUri> immutableList) {
        this.frames = immutableList;
        this.pending = new ArrayList<>();
        this.buffers = new ByteBuffer[0];
        this.lastState = getUri.asInterface.NOT_SET;
        this.initialState = getUri.asInterface.NOT_SET;
        this.finished = false;
    }

    @Deprecated
    public final void rebuild() {
        getUri.getDefaultImpl resumer = getUri.getDefaultImpl.asBinder;
        this.pending.clear();
        this.lastState = this.initialState;
        this.finished = false;
        // Starts from the value on the shared default instance, so each kept stage receives the
        // value its predecessor returned.
        long intermediateState = resumer.asInterface;
        for (int i = 0; i < this.frames.size(); i++) {
            getUri processor = this.frames.get(i);
            new getUri.getDefaultImpl(intermediateState);
            processor.asBinder();
            if (processor.onTransact()) {
                intermediateState = processor.asBinder(intermediateState);
                // A negative result from any kept stage aborts with IllegalStateException, leaving
                // pending only partly rebuilt.
                if (intermediateState >= 0) {
                    this.pending.add(processor);
                } else {
                    throw new IllegalStateException();
                }
            }
        }
        // Sized after the selection loop so it lines up one-to-one with pending.
        this.buffers = new ByteBuffer[this.pending.size()];
        for (int i = 0; i <= this.buffers.length - 1; i++) {
            this.buffers[i] = this.pending.get(i).asInterface();
        }
    }

    public final ByteBuffer getCurrentBuffer() {
        if (!this.pending.isEmpty()) {
            ByteBuffer[] byteBufferArr = this.buffers;
            ByteBuffer byteBuffer = byteBufferArr[byteBufferArr.length - 1];
            // If the last output still has bytes, it is returned without pumping.
            if (byteBuffer.hasRemaining()) {
                return byteBuffer;
            }
            // When the last output is drained, runs a pump pass with no new input so upstream
            // stages can flush. It then returns whatever the last stage holds now, which may still
            // be empty.
            fill(getUri.EMPTY_BUFFER);
            ByteBuffer[] byteBufferArr2 = this.buffers;
            return byteBufferArr2[byteBufferArr2.length - 1];
        }
        return getUri.EMPTY_BUFFER;
    }

    public final boolean isFinished() {
        // Done only when the flag is set, the last kept stage reports ended, and its output buffer
        // has no bytes left.
        if (!this.finished || !this.pending.get(this.buffers.length - 1).isEnded()) {
            return false;
        }
        ByteBuffer[] byteBufferArr = this.buffers;
        return !byteBufferArr[byteBufferArr.length - 1].hasRemaining();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BufferChain)) {
            return false;
        }
        BufferChain bufferChain = (BufferChain) obj;
        if (this.frames.size() != bufferChain.frames.size()) {
            return false;
        }
        for (int i = 0; i < this.frames.size(); i++) {
            // Stages are compared by reference, so chains over equal but distinct stage objects
            // are not equal.
            if (this.frames.get(i) != bufferChain.frames.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.frames.hashCode();
    }

    // Feeds each stage from the previous one until no stage makes progress.
    public final void fill(ByteBuffer byteBuffer) {
        boolean z;
        do {
            // Reset on each pass and set when any stage makes progress; the loop ends after a pass
            // in which nothing moved.
            z = false;
            for (int i = 0; i <= this.buffers.length - 1; i++) {
                // A stage is fed only after its previous output has been fully read downstream.
                if (!this.buffers[i].hasRemaining()) {
                    getUri processor = this.pending.get(i);
                    if (processor.isEnded()) {
                        if (!this.buffers[i].hasRemaining() && i < this.buffers.length - 1) {
                            // An ended stage with drained output signals the next stage instead of
                            // being fed.
                            this.pending.get(i + 1).AudioAttributesCompatParcelizer();
                        }
                    } else {
                        ByteBuffer byteBuffer2;
                        // Stage 0 reads the caller's buffer, or the shared empty buffer once that
                        // has nothing left. Later stages read the previous stage's output.
                        if (i > 0) {
                            byteBuffer2 = this.buffers[i - 1];
                        } else if (byteBuffer.hasRemaining()) {
                            byteBuffer2 = byteBuffer;
                        } else {
                            byteBuffer2 = getUri.EMPTY_BUFFER;
                        }
                        long remaining = (long) byteBuffer2.remaining();
                        processor.asBinder(byteBuffer2);
                        this.buffers[i] = processor.asInterface();
                        // Progress means the input shrank or the stage produced output. For
                        // example, remaining going from 512 to 0 counts even if the output stays
                        // empty.
                        if (remaining - ((long) byteBuffer2.remaining()) > 0 || this.buffers[i].hasRemaining()) {
                            z = true;
                        }
                    }
                }
            }
        } while (z);
    }
}
