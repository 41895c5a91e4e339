/*
 * Holds an immutable name and value with value-based equality: two elements are equal when both
 * name and value match under Checks.areEqual, and hashCode is built from the same two fields, so
 * equal elements hash alike.
 */
package app;

public final class ValueElement {
    private final Object value;
    private final String name;

    public ValueElement(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String toString() {
        String result;
        // Produces text such as "ValueElement(name=x, value=y)".
        String part = "ValueElement(name=";
        StringBuilder builder = new StringBuilder(part);
        builder.append(this.name);
        part = ", value=";
        builder.append(part);
        builder.append(this.value);
        result = builder.append(')').toString();
        return result;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        // A null value contributes 0, so name "a" (hash 97) with a null value hashes to 97 * 31 =
        // 3007.
        return (result * 31) + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueElement)) {
            return false;
        }
        ValueElement other = (ValueElement) obj;
        // The value is compared only when the names already match.
        equal = Checks.areEqual(this.name, other.name);
        if (equal) {
            equal = Checks.areEqual(this.value, other.value);
            return equal;
        }
        return false;
    }
}
