/*
 * Wraps a value that already exists as a kotlin Lazy, so getValue returns it at once and
 * isInitialized always reports true.
 */
package o;

import java.io.Serializable;

import kotlin.Lazy;

public final class InitializedLazy<T> implements Lazy<T>, Serializable {
    private final T value;

    public InitializedLazy(T value) {
        this.value = value;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.getValue());
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }
}
