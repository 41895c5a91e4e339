/*
 * Wraps one fixed value as a local value source whose read ignores the map it is given and returns
 * that value. Equality and hash follow the wrapped value, and null hashes to 0.
 */
package o;

public final class ConstantValueHolder<T> implements LocalValueSource<T> {

    private final T value;

    public ConstantValueHolder(T value) {
        this.value = value;
    }

    public final T getValue() {
        return this.value;
    }

    @Override
    public final T read(LocalValueMap localValueMap) {
        return this.value;
    }

    @Override
    public final String toString() {
        return "StaticValueHolder(value=" + this.value + ')';
    }

    @Override
    public final int hashCode() {
        T t = this.value;
        return t == null ? 0 : t.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other ConstantValueHolder can match whatever its type argument, because generics are
        // erased at runtime and only the values are compared.
        if (!(obj instanceof ConstantValueHolder)) {
            return false;
        }
        ConstantValueHolder other = (ConstantValueHolder) obj;
        if (!Checks.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }
}
