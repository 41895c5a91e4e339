/*
 * Recognizes an AVIF stream by checking two 4-byte values in the input, then hands initialization
 * and reading to one reader built with "image/avif". The sniff stops at the first mismatch, so the
 * brand is only read when the first value matched. The seek method restarts that reader's state.
 */
package o;

import java.io.IOException;

public final class isAttachedToWindow implements onControllableInsetsChanged {
    /**
     * Shared by both comparisons; each check writes its four bytes at offset 0, replacing whatever
     * the previous check left there.
     */
    private final FileProvider buffer = new FileProvider(4);
    /**
     * Holds the parse state that the seek method resets and that read advances.
     */
    private final getAccessibilityDelegateThroughReflection format = new getAccessibilityDelegateThroughReflection(-1, -1, "image/avif");

    @Override // o.onControllableInsetsChanged
    public final boolean onTransact(computeCurrentVelocity computecurrentvelocity) throws IOException {
        computecurrentvelocity.asInterface(4);
        // Expects the "ftyp" box followed by the "avif" brand
        if (onTransact(computecurrentvelocity, 1718909296) && onTransact(computecurrentvelocity, 1635150182)) {
            return true;
        }
        return false;
    }

    private boolean onTransact(computeCurrentVelocity computecurrentvelocity, int i) throws IOException {
        this.buffer.onTransact(4);
        computecurrentvelocity.onTransact(this.buffer.asInterface, 0, 4);
        // The buffer's value must equal the expected constant exactly; any other value makes
        // onTransact(computeCurrentVelocity) return false.
        if (this.buffer.MediaBrowserCompatMediaItem() == i) {
            return true;
        }
        return false;
    }

    @Override // o.onControllableInsetsChanged
    public final void getDefaultImpl(getFallbackTrackerOrNull getfallbacktrackerornull) {
        this.format.getDefaultImpl(getfallbacktrackerornull);
    }

    @Override // o.onControllableInsetsChanged
    public final int read(computeCurrentVelocity computecurrentvelocity, getAccessibilityDelegateInternal getaccessibilitydelegateinternal) throws IOException {
        return this.format.read(computecurrentvelocity, getaccessibilitydelegateinternal);
    }

    @Override // o.onControllableInsetsChanged
    public final void asBinder() {
    }

    @Override // o.onControllableInsetsChanged
    public final void asBinder(long j, long j2) {
        getAccessibilityDelegateThroughReflection getaccessibilitydelegatethroughreflection = this.format;
        // Position 0 resets from any state, for example asBinder(0, x) sets state 1 and clears
        // onTransact. A nonzero position only resets when state is already 1 and otherwise returns
        // without changing anything.
        if (j != 0 && getaccessibilitydelegatethroughreflection.state != 1) {
            return;
        }
        getaccessibilitydelegatethroughreflection.state = 1;
        getaccessibilitydelegatethroughreflection.onTransact = 0;
    }
}
