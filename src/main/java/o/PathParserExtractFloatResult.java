/*
 * An immutable set of options copied from the nested onTransact builder. A single default
 * instance, asBinder, is built from a fresh builder, so the two Doubles are null and every boolean
 * is true. equals and hashCode cover every field except the deprecated one.
 */
package o;

import java.util.Objects;

public final class PathParserExtractFloatResult {
    public static final PathParserExtractFloatResult asBinder;
    public final isExternalStorageWritable<Integer> onTransact;

    /**
     * Always the negation of e1, so it adds nothing to equality; equals and hashCode leave it out.
     */
    @Deprecated
    public final boolean AudioAttributesCompatParcelizer;
    public final boolean RemoteActionCompatParcelizer;
    public final boolean asInterface;
    public final boolean e1;
    public final Double getDefaultImpl;
    public final Double IconCompatParcelizer;
    public final boolean read;
    public final boolean write;

    static {
        onTransact builder = new onTransact();
        // Built from the default builder, so e1 is true here and AudioAttributesCompatParcelizer
        // is false.
        asBinder = new PathParserExtractFloatResult(builder, (byte) 0);
    }

    /**
     * The byte argument only separates this signature from the builder-only constructor; it is
     * ignored and the call delegates.
     */
    private PathParserExtractFloatResult(onTransact builder, byte b) {
        this(builder);
    }

    private PathParserExtractFloatResult(onTransact builder) {
        this.onTransact = builder.asInterface;
        this.IconCompatParcelizer = builder.asBinder;
        this.getDefaultImpl = builder.getDefaultImpl;
        // Builder and field names do not line up: builder.IconCompatParcelizer feeds read,
        // builder.write feeds RemoteActionCompatParcelizer and builder.read feeds write.
        this.read = builder.IconCompatParcelizer;
        this.e1 = builder.e1;
        this.AudioAttributesCompatParcelizer = !builder.e1;
        this.asInterface = builder.onTransact;
        this.RemoteActionCompatParcelizer = builder.write;
        this.write = builder.read;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PathParserExtractFloatResult)) {
            return false;
        }
        PathParserExtractFloatResult pathParserExtractFloatResult = (PathParserExtractFloatResult) obj;
        // The Doubles are compared with Objects.equals because they may be null; onTransact is
        // dereferenced, so it must not be null.
        return this.onTransact.equals(pathParserExtractFloatResult.onTransact) && this.e1 == pathParserExtractFloatResult.e1 && this.asInterface == pathParserExtractFloatResult.asInterface && Objects.equals(this.IconCompatParcelizer, pathParserExtractFloatResult.IconCompatParcelizer) && Objects.equals(this.getDefaultImpl, pathParserExtractFloatResult.getDefaultImpl) && this.read == pathParserExtractFloatResult.read && this.RemoteActionCompatParcelizer == pathParserExtractFloatResult.RemoteActionCompatParcelizer && this.write == pathParserExtractFloatResult.write;
    }

    public final int hashCode() {
        // Hashes the same eight fields that equals compares, so equal instances always hash alike.
        return Objects.hash(this.onTransact, this.IconCompatParcelizer, this.getDefaultImpl, Boolean.valueOf(this.read), Boolean.valueOf(this.e1), Boolean.valueOf(this.asInterface), Boolean.valueOf(this.RemoteActionCompatParcelizer), Boolean.valueOf(this.write));
    }

    /**
     * Builder defaults: both Doubles null, every boolean true, and asInterface taken from
     * isExternalStorageWritable.getDefaultImpl(1, 5).
     */
    public static final class onTransact {
        Double asBinder;
        isExternalStorageWritable<Integer> asInterface = isExternalStorageWritable.getDefaultImpl(1, 5);
        Double getDefaultImpl;
        boolean IconCompatParcelizer = true;
        boolean e1 = true;
        boolean onTransact = true;
        boolean write = true;
        boolean read = true;
    }
}
