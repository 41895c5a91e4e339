/*
 * Typed error that requires a non-empty type string.
 */
package o;

public final class DimensionDependency extends TypedErrorBase {
    private final String type;

    public DimensionDependency(String type, CharSequence errorMessage) {
        super(type, errorMessage);
        this.type = type;
        // The check runs after the super call, so an empty type throws IllegalArgumentException
        // only after the base constructor has run, and a null type throws NullPointerException at
        // length().
        if (!(type.length() > 0)) {
            throw new IllegalArgumentException("type must not be empty");
        }
    }
}
