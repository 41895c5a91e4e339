/*
 * Holds an input stream together with a size as a mutable value object; toString, equals and
 * hashCode are all built from both public fields. The no-argument constructor yields a null stream
 * and size 0 through the private byte constructor.
 */
package app;

import java.io.InputStream;

public final class AutoReadContentStream {
    public InputStream stream;
    public long size;

    private AutoReadContentStream(byte ignored) {
        this(null, 0L);
    }

    public AutoReadContentStream(InputStream inputStream, long j) {
        this.stream = inputStream;
        this.size = j;
    }

    @Override
    public final String toString() {
        InputStream inputStream = this.stream;
        long j = this.size;
        StringBuilder sb = new StringBuilder();
        sb.append("AutoReadContentStream(stream=");
        sb.append(inputStream);
        sb.append(", size=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        InputStream inputStream = this.stream;
        int hashCode;
        if (inputStream == null) {
            hashCode = 0;
        } else {
            hashCode = inputStream.hashCode();
        }
        // A null stream hashes as 0, so a null stream with size 5 gives 0*31+5 = 5. Both fields
        // are public and mutable, so changing them while the object sits in a hash collection
        // breaks lookups.
        return (hashCode * 31) + Long.hashCode(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoReadContentStream)) {
            return false;
        }
        AutoReadContentStream other = (AutoReadContentStream) obj;
        if (!Checks.areEqual((Object) this.stream, (Object) other.stream)) {
            return false;
        }
        if (this.size == other.size) {
            return true;
        }
        return false;
    }

    public AutoReadContentStream() {
        this((byte) 0);
    }
}
