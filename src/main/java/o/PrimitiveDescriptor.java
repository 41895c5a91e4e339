/*
 * Describes a primitive serial type by name and PrimitiveKind. It reports zero elements and is
 * never nullable, and every per-element query throws IllegalStateException. Equality and hashing
 * combine name and kind, so the same name with different kinds gives unequal descriptors.
 */
package o;

public final class PrimitiveDescriptor implements SerialDescriptor {
    private final PrimitiveKind kind;
    private final String serialName;

    @Override
    public final int getElementsCount() {
        return 0;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    public PrimitiveDescriptor(String serialName, PrimitiveKind kind) {
        // Both must be non-null, because hashCode and the getters use them without null checks.
        Checks.checkNotNullParameter((Object) serialName, "");
        Checks.checkNotNullParameter(kind, "");
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final SerialKind getKind() {
        return (SerialKind) this.kind;
    }

    @Override
    public final String toString() {
        return "PrimitiveDescriptor(" + this.serialName + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrimitiveDescriptor)) {
            return false;
        }
        return Checks.areEqual((Object) this.serialName, (Object) ((PrimitiveDescriptor) obj).serialName) && Checks.areEqual(this.kind, ((PrimitiveDescriptor) obj).kind);
    }

    @Override
    public final int hashCode() {
        // For example, a name hash of 10 and a kind hash of 3 give 10 + 3 * 31 = 103.
        return this.serialName.hashCode() + (this.kind.hashCode() * 31);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        // getElementsCount is 0, so no index is valid; callers must check the count before asking
        // for elements.
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String getElementName(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final boolean isElementOptional(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
}
