/*
 * Collects the bytes of one unit type into a growable buffer after a three-byte prefix. startUnit
 * starts filling only when the type equals expectedId, and it throws if the buffer is already
 * filling. appendData copies data only while filling, doubling the needed size when the buffer
 * runs out of room.
 */
package o;

import java.util.Arrays;

public final class UnitTargetBuffer {
    private final int expectedId;
    boolean completed;
    public byte[] buffer = new byte[131];
    public int length;
    boolean filling;

    public UnitTargetBuffer(int expectedId) {
        this.expectedId = expectedId;
        // The first three bytes hold the 00 00 01 prefix
        this.buffer[2] = 1;
    }

    public final void startUnit(int type) {
        // The condition is true only when filling is already set, so starting a unit while one is
        // still filling throws.
        if (!(this.filling ^ true)) {
            throw new IllegalStateException();
        } else {
            this.filling = type == this.expectedId;
            if (this.filling) {
                // Length 3 keeps the prefix in front of the new unit's data.
                this.length = 3;
                this.completed = false;
            }

        }
    }

    public final void appendData(byte[] data, int offset, int limit) {
        if (this.filling) {
            int count = limit - offset;
            int capacity = this.buffer.length;
            int required = this.length + count;
            if (capacity < required) {
                // For example length 120 plus 20 new bytes needs 140, which exceeds 131, so the
                // buffer grows to 280.
                this.buffer = Arrays.copyOf(this.buffer, required << 1);
            }

            System.arraycopy(data, offset, this.buffer, this.length, count);
            this.length += count;
        }
    }
}
