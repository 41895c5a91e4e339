/*
 * Singleton serializer that writes any Number as a short through the encoder and describes itself
 * with a primitive kotlin.Short descriptor.
 */
package o;

public final class ShortConverter implements ValueSerializer {
    public static final ShortConverter INSTANCE = new ShortConverter();
    private static final TypeDescriptor DEFAULT = (TypeDescriptor) new PrimitiveDescriptor("kotlin.Short", (ValueKind) ValueKind.ShortKind.INSTANCE);

    private ShortConverter() {
    }

    @Override // o.ValueSerializer
    public final void serialize(ValueEncoder encoder, Object obj) {
        // Narrowing keeps only the low 16 bits: an Integer 70000 becomes 4464.
        short shortValue = ((Number) obj).shortValue();
        NullChecks.checkParameter(encoder, "");
        encoder.encodeShort(shortValue);
    }

    @Override // o.ValueSerializer
    public final TypeDescriptor getDescriptor() {
        return DEFAULT;
    }
}
