/*
 * A tagged value that carries a byte array and is compared and hashed by content: two instances
 * are equal when their tags match and their arrays hold the same bytes.
 */
package o;

import java.util.Arrays;

public final class ByteArrayValue extends TaggedValue {
    public final byte[] bytes;

    public ByteArrayValue(String str, byte[] bytes) {
        super(str);
        this.bytes = bytes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ByteArrayValue byteArrayValue = (ByteArrayValue) obj;
        return tag.equals(byteArrayValue.tag) && Arrays.equals(this.bytes, byteArrayValue.bytes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the tag's hash with the array's content hash, so equal instances always hash
        // alike.
        return (31 * (527 + this.tag.hashCode())) + Arrays.hashCode(this.bytes);
    }
}
