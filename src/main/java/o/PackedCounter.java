/*
 * AtomicInteger subclass used as a packed atomic counter. byteValue and shortValue narrow intValue
 * by plain casting, which keeps only the low 8 or 16 bits, and the other conversions defer to
 * AtomicInteger.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;

public final class PackedCounter extends AtomicInteger {
    public PackedCounter(int i) {
        super(i);
    }

    public final byte byteValue() {
        return (byte) intValue();
    }

    public final double doubleValue() {
        return super.doubleValue();
    }

    public final float floatValue() {
        return super.floatValue();
    }

    public final int intValue() {
        return super.intValue();
    }

    public final long longValue() {
        return super.longValue();
    }

    public final short shortValue() {
        return (short) intValue();
    }
}
