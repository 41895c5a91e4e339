/*
 * Loads the native library and touches the Opus singleton, then always throws
 * UnsupportedOperationException, so the constructor never returns an instance.
 */
package eu.elrodex.kopus;

import util.Checks;

public final class OpusDRED implements AutoCloseable {
    private long nativeHandle;

    private final native void nativeFree(long handle);

    public OpusDRED() {
        OpusLoader.INSTANCE.load();
        Checks.checkNotNullArgument(Opus.INSTANCE, "");
        throw new UnsupportedOperationException("DRED is not available in this Opus build. Use the kopus-full artifact for DRED support.");
    }

    @Override
    public final void close() {
        if (nativeHandle != 0L) {
            nativeFree(0L);
            // Clearing the handle after the free makes any later close call do nothing.
            nativeHandle = 0L;
        }
    }
}
