/*
 * Immutable set of eight shapes, from extraSmall to extraExtraLarge, with value equality. Every
 * public constructor fills all sizes from ShapeDefaults; the byte one goes through a five-argument
 * constructor that supplies the remaining three sizes. equals, hashCode and toString cover all
 * eight fields.
 */
package app;

public final class Shapes {
    private final Shape extraSmall;
    private final Shape small;
    private final Shape medium;
    private final Shape large;
    private final Shape extraLarge;
    private final Shape largeIncreased;
    private final Shape extraLargeIncreased;
    private final Shape extraExtraLarge;

    /**
     * Every other constructor ends here, so each final field is set exactly once.
     */
    private Shapes(Shape extraSmall, Shape small, Shape medium, Shape large, Shape extraLarge, Shape largeIncreased, Shape extraLargeIncreased, Shape extraExtraLarge) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extraLargeIncreased = extraLargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    public final Shape getExtraSmall() {
        return this.extraSmall;
    }

    public final Shape getSmall() {
        return this.small;
    }

    public final Shape getMedium() {
        return this.medium;
    }

    public final Shape getLarge() {
        return this.large;
    }

    public final Shape getExtraLarge() {
        return this.extraLarge;
    }

    public final Shape getLargeIncreased() {
        return this.largeIncreased;
    }

    public final Shape getExtraLargeIncreased() {
        return this.extraLargeIncreased;
    }

    public final Shape getExtraExtraLarge() {
        return this.extraExtraLarge;
    }

    /**
     * The char argument only selects the private overload and is never used.
     */
    public Shapes() {
        this('\0');
    }

    /**
     * Calls the same eight default getters as the byte constructor path, so both public
     * constructors give matching values whenever the defaults do.
     */
    private Shapes(char c) {
        this(ShapeDefaults.getPrimaryPadding(), ShapeDefaults.small(), ShapeDefaults.medium(), ShapeDefaults.large(), ShapeDefaults.extraLarge(), ShapeDefaults.largeIncreased(), ShapeDefaults.extraLargeIncreased(), ShapeDefaults.extraExtraLarge());
    }

    // Uses the defaults for the first five sizes; the rest are filled in by the five-argument constructor
    public Shapes(byte b) {
        this(ShapeDefaults.getPrimaryPadding(), ShapeDefaults.small(), ShapeDefaults.medium(), ShapeDefaults.large(), ShapeDefaults.extraLarge());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shapes)) {
            return false;
        }
        Shape shape = this.extraSmall;
        Shapes other = (Shapes) obj;
        if (!Checks.areEqual(shape, other.extraSmall)) {
            return false;
        }
        if (!Checks.areEqual(this.small, other.small)) {
            return false;
        }
        if (!Checks.areEqual(this.medium, other.medium)) {
            return false;
        }
        if (!Checks.areEqual(this.large, other.large)) {
            return false;
        }
        if (!Checks.areEqual(this.extraLarge, other.extraLarge)) {
            return false;
        }
        if (!Checks.areEqual(this.largeIncreased, other.largeIncreased)) {
            return false;
        }
        if (!Checks.areEqual(this.extraLargeIncreased, other.extraLargeIncreased)) {
            return false;
        }
        return Checks.areEqual(this.extraExtraLarge, other.extraExtraLarge);
    }

    /**
     * Lets callers give only the five base sizes; the remaining three always come from
     * ShapeDefaults.
     */
    private Shapes(Shape extraSmall, Shape small, Shape medium, Shape large, Shape extraLarge) {
        this(extraSmall, small, medium, large, extraLarge, ShapeDefaults.largeIncreased(), ShapeDefaults.extraLargeIncreased(), ShapeDefaults.extraExtraLarge());
    }

    @Override
    public final int hashCode() {
        // Combines the eight field hashes in equals order with the usual multiply-by-31 scheme;
        // every field must be non-null, since each hashCode is called directly.
        return (((((((((((((this.extraSmall.hashCode() * 31) + this.small.hashCode()) * 31) + this.medium.hashCode()) * 31) + this.large.hashCode()) * 31) + this.extraLarge.hashCode()) * 31) + this.largeIncreased.hashCode()) * 31) + this.extraLargeIncreased.hashCode()) * 31) + this.extraExtraLarge.hashCode();
    }

    @Override
    public final String toString() {
        // Field order here differs from declaration order: largeIncreased comes before extraLarge,
        // and the extraLargeIncreased label is written as extralargeIncreased.
        StringBuilder sb = new StringBuilder("Shapes(extraSmall=");
        sb.append(this.extraSmall);
        sb.append(", small=");
        sb.append(this.small);
        sb.append(", medium=");
        sb.append(this.medium);
        sb.append(", large=");
        sb.append(this.large);
        sb.append(", largeIncreased=");
        sb.append(this.largeIncreased);
        sb.append(", extraLarge=");
        sb.append(this.extraLarge);
        sb.append(", extralargeIncreased=");
        sb.append(this.extraLargeIncreased);
        sb.append(", extraExtraLarge=");
        sb.append(this.extraExtraLarge);
        sb.append(')');
        return sb.toString();
    }
}
