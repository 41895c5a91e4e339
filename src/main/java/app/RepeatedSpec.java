/*
 * Describes an animation that repeats a duration-based spec with a repeat kind after a start
 * offset. vectorize converts the inner spec with the converter and wraps it, together with the
 * kind and offset, in a VectorizedRepeatedSpec.
 */
package app;

public final class RepeatedSpec<T> implements AnimSpec<T> {
    private final DurationSpec<T> animation;
    private final RepeatKind repeatKind;
    private final long startOffset;

    private RepeatedSpec(DurationSpec<T> animation, RepeatKind repeatKind, long startOffset) {
        this.animation = animation;
        this.repeatKind = repeatKind;
        this.startOffset = startOffset;
    }

    @Override
    public final <V extends AnimVector> VectorizedSpec<V> vectorize(VectorConverter<T, V> converter) {
        return (VectorizedSpec) new VectorizedRepeatedSpec<>(this.animation.vectorize(converter), this.repeatKind, this.startOffset, (byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RepeatedSpec) {
            RepeatedSpec other = (RepeatedSpec) obj;
            // A null argument or another type fails the instanceof check and yields false, and the
            // repeat kind is compared by identity.
            if (Checks.areEqual(other.animation, this.animation) && other.repeatKind == this.repeatKind && StartOffsets.areEqual(other.startOffset, this.startOffset)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, an animation hash of 1, a kind hash of 2 and an offset hash of 3 give
        // (1*31+2)*31+3 = 1026.
        return ((((this.animation.hashCode() * 31) + this.repeatKind.hashCode()) * 31) + StartOffsets.hash(this.startOffset));
    }

    /** Public constructor; the marker byte only sets it apart from the private one. */
    public RepeatedSpec(DurationSpec animation, RepeatKind repeatKind, long startOffset, byte marker) {
        this(animation, repeatKind, startOffset);
    }
}
