/*
 * Holds an optional onClose callback and derives equality, hash code and string form from that one
 * field alone.
 */
package o;

import kotlin.Unit;

public final class Callbacks<T> {
    public final Callback<T, Unit> onClose = null;

    public Callbacks(byte b) {
        this(null);
    }

    private Callbacks(Callback<? super T, Unit> onClose) {
    }

    /**
     * Chains through the byte constructor to the private one, which does not use its argument.
     */
    public Callbacks() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Callbacks)) {
            return false;
        }
        Callbacks callbacks = (Callbacks) obj;
        Callback<T, Unit> onClose = this.onClose;
        Callback<T, Unit> otherOnClose = callbacks.onClose;
        // A null onClose equals only another null onClose; a non-null one is compared with
        // NullChecks.isEqual.
        if (onClose == null) {
            if (otherOnClose != null) {
                return false;
            }
        } else if (!NullChecks.isEqual(onClose, otherOnClose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Callback<T, Unit> onClose = this.onClose;
        // A null onClose hashes to 0, so it matches the equals rule for two null callbacks.
        if (onClose == null) {
            return 0;
        }
        return onClose.hashCode();
    }

    @Override
    public final String toString() {
        return "Callbacks(onClose=" + this.onClose + ')';
    }
}
