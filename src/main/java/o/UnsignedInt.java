/*
 * Wraps an int whose 32 bits are read as an unsigned number. compareTo and toString use the
 * unsigned value, while equals and hashCode use the raw bits. boxImpl wraps a raw int and
 * constructorImpl returns it unchanged.
 */
package o;

public final class UnsignedInt implements Comparable {
    public static final Companion COMPANION = new Companion((byte) 0);
    public final int value;

    @Override
    public final int compareTo(Object other) {
        int otherValue = ((UnsignedInt) other).value;
        // Flipping the sign bit turns the unsigned comparison into a signed one
        return kotlin.jvm.internal.Intrinsics.compare(this.value ^ Integer.MIN_VALUE, otherValue ^ Integer.MIN_VALUE);
    }

    private UnsignedInt(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // Masking the widened value keeps the low 32 bits, so -1 prints as 4294967295.
        return String.valueOf(this.value & 4294967295L);
    }

    @Override
    public final boolean equals(Object obj) {
        int value = this.value;
        if (!(obj instanceof UnsignedInt)) {
            return false;
        }
        return value == ((UnsignedInt) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public static final UnsignedInt boxImpl(int i) {
        return new UnsignedInt(i);
    }

    public static int constructorImpl(int i) {
        return i;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte unused) {
            this();
        }
    }
}
