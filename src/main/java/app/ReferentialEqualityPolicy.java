/*
 * Stateless singleton policy that treats two values as equal only when they are the same
 * reference. Equal but distinct objects count as different, and null equals only null.
 */
package app;

final class ReferentialEqualityPolicy implements EqualityPolicy<Object> {
    public static final ReferentialEqualityPolicy INSTANCE = new ReferentialEqualityPolicy();

    private ReferentialEqualityPolicy() {
    }

    @Override
    public final String toString() {
        return "ReferentialEqualityPolicy";
    }

    @Override
    public final boolean areEqual(Object obj, Object obj2) {
        return obj == obj2;
    }
}
