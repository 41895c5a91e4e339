/*
 * A DimensionSpec holding two floats: create makes a fresh FloatPairValue from them, while update
 * writes them into an existing one so a value object can be reused. equals and hashCode compare
 * the two floats through FloatUtils.
 */
package o;

final class PairDimension extends DimensionSpec {
    private final float first;
    private final float second;

    private PairDimension(float first, float second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    public PairDimension(float first, float second, byte b) {
        this(first, second);
    }

    @Override // o.DimensionSpec
    public final SpecValues.Value create() {
        return (SpecValues.Value) newValue();
    }

    @Override // o.DimensionSpec
    public final void update(SpecValues.Value value) {
        // The value must be a FloatPairValue, otherwise the cast throws ClassCastException.
        copyInto((FloatPairValue) value);
    }

    private FloatPairValue newValue() {
        return new FloatPairValue(this.first, this.second, (byte) 0);
    }

    private void copyInto(FloatPairValue value) {
        value.setFirst(this.first);
        value.setSecond(this.second);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PairDimension)) {
            return false;
        }
        PairDimension pairDimension = (PairDimension) obj;
        return FloatUtils.areEqual(this.first, pairDimension.first) && FloatUtils.areEqual(this.second, pairDimension.second);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // first is weighted by 31 before second is added, so swapping the two floats can change
        // the hash.
        return (FloatUtils.hash(this.first) * 31) + FloatUtils.hash(this.second);
    }
}
