/*
 * Externalizable serial form for LongPairId: writeExternal stores the two longs in order,
 * readExternal reads them back, and readResolve then replaces this form with a LongPairId.
 */
package app;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

final class LongPairIdForm implements Externalizable {
    private long firstId;
    private long secondId;

    static {
        new Marker((byte) 0);
    }

    public LongPairIdForm(final long firstId, final long secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
    }

    /**
     * Externalizable deserialization needs this public no-argument constructor before readExternal
     * fills the fields.
     */
    public LongPairIdForm() {
        this(0L, 0L);
    }

    @Override
    public final void writeExternal(final ObjectOutput objectOutput) throws IOException {
        NullChecks.checkNotNullParameter(objectOutput, "");
        objectOutput.writeLong(this.firstId);
        objectOutput.writeLong(this.secondId);
    }

    @Override
    public final void readExternal(final ObjectInput objectInput) throws IOException {
        NullChecks.checkNotNullParameter(objectInput, "");
        // Reads must follow writeExternal's order, firstId then secondId, or the values swap.
        this.firstId = objectInput.readLong();
        this.secondId = objectInput.readLong();
    }

    private Object readResolve() {
        final LongPairId.Companion companion = LongPairId.COMPANION;
        final long firstId = this.firstId;
        final long secondId = this.secondId;
        // Both ids zero return LongPairId.empty(); any other pair, such as (0, 5), builds a new
        // LongPairId.
        if (firstId == 0L && secondId == 0L) {
            return LongPairId.empty();
        }
        return new LongPairId(firstId, secondId, (byte)0);
    }

    public static final class Marker
    {
        private Marker() {
        }

        public Marker(final byte b) {
            this();
        }
    }
}
