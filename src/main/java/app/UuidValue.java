/*
 * Represents a 128-bit identifier as a high and a low long. It prints in the 8-4-4-4-12
 * hexadecimal form and orders values by unsigned comparison of the high half, then the low half.
 * Java serialization goes only through a separate serial form, because writeReplace substitutes
 * that form and readObject rejects the class's own data. Equality and hashing depend on both
 * halves.
 */
package app;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class UuidValue implements Comparable, Serializable {
    public static final Companion marker = new Companion((byte) 0);
    /**
     * Shared instance with both halves zero, returned by nil.
     */
    private static final UuidValue NIL = new UuidValue(0, 0);
    private long msb;
    private long lsb;

    private UuidValue(long msb, long lsb) {
        this.msb = msb;
        this.lsb = lsb;
    }

    /**
     * The byte argument is not used; the value depends only on the two halves.
     */
    public UuidValue(long msb, long lsb, byte b) {
        this(msb, lsb);
    }

    public static final UuidValue nil() {
        return NIL;
    }

    /**
     * Java serialization writes a UuidSerialForm carrying the two halves in place of this object.
     */
    private final Object writeReplace() {
        NullChecks.checkNotNull(this, "");
        return new UuidSerialForm(this.msb, this.lsb);
    }

    /**
     * Any stream that holds this class's own serialized data fails here, while output written
     * through writeReplace never contains that data.
     */
    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    @Override
    public final String toString() {
        // 36 bytes: 32 hex digits plus hyphens (byte 45) at indexes 8, 13, 18 and 23. The high
        // half fills the groups at offsets 0, 9 and 14 (8, 4 and 4 digits), and the low half fills
        // those at 19 and 24 (4 and 12 digits).
        byte[] bytes = new byte[36];
        long msb1 = this.msb;
        NullChecks.checkNotNull(bytes, "");
        HexDigits.write(msb1, bytes, 0, 0, 4);
        bytes[8] = 45;
        long msb2 = this.msb;
        NullChecks.checkNotNull(bytes, "");
        HexDigits.write(msb2, bytes, 9, 4, 6);
        bytes[13] = 45;
        long msb3 = this.msb;
        NullChecks.checkNotNull(bytes, "");
        HexDigits.write(msb3, bytes, 14, 6, 8);
        bytes[18] = 45;
        long lsb1 = this.lsb;
        NullChecks.checkNotNull(bytes, "");
        HexDigits.write(lsb1, bytes, 19, 0, 2);
        bytes[23] = 45;
        long lsb2 = this.lsb;
        NullChecks.checkNotNull(bytes, "");
        HexDigits.write(lsb2, bytes, 24, 2, 8);
        NullChecks.checkNotNull(bytes, "");
        return new String(bytes, TextEncodings.charset);
    }

    @Override
    public final int compareTo(Object obj) {
        UuidValue other = (UuidValue) obj;
        NullChecks.checkNotNull(other, "");
        long high = this.msb;
        // The comparison is unsigned, so a half with its top bit set sorts after every half
        // without it. The low halves decide the order only when the high halves are equal.
        return high != other.msb ? Long.compareUnsigned(UnsignedLongs.valueOf(high), UnsignedLongs.valueOf(other.msb)) : Long.compareUnsigned(UnsignedLongs.valueOf(this.lsb), UnsignedLongs.valueOf(other.lsb));
    }

    @Override
    public final int hashCode() {
        // XOR folds both halves into one long before hashing, so equal values always hash alike.
        // Swapped halves, such as (1, 2) and (2, 1), also give the same hash.
        return Long.hashCode(this.msb ^ this.lsb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UuidValue) && this.msb == ((UuidValue) obj).msb && this.lsb == ((UuidValue) obj).lsb;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }
}
