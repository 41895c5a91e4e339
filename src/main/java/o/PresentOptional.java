/*
 * Holds a value that is present: onTransact always reports true, asBinder returns the value, and
 * equality, hashing and toString all go through that value.
 */
package o;

final class PresentOptional<T> extends removeCurrentUser<T> {
    /**
     * Must be non-null, since equals and hashCode call methods on it.
     */
    private final T value;

    PresentOptional(T t) {
        this.value = t;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another PresentOptional can be equal; any other removeCurrentUser subclass holding
        // the same value is not.
        if (!(obj instanceof PresentOptional)) {
            return false;
        }
        PresentOptional presentOptional = (PresentOptional) obj;
        return this.value.equals(presentOptional.value);
    }

    @Override // o.removeCurrentUser
    public final T asBinder() {
        return this.value;
    }

    @Override // o.removeCurrentUser
    public final boolean onTransact() {
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the value's hash, so equal values still hash alike, as equals
        // requires.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // A value of 5, for example, prints as Optional.of(5).
        sb.append("Optional.of(");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
