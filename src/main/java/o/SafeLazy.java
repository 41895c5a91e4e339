/*
 * Lazily computes a value from an initializer and caches it. Several threads may run the
 * initializer at once, but only the first result is published, through a compare-and-set on the
 * volatile value field. The field starts at the Uninitialized marker and, once set, never changes,
 * and the initializer is cleared only after publication. Serialization writes a ResolvedLazy
 * holding the computed value, and direct deserialization is rejected.
 */
package o;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;

final class SafeLazy<T> implements Lazy<T>, Serializable {
    private static final AtomicReferenceFieldUpdater<SafeLazy, Object> VALUE_UPDATER;
    private volatile BookListUiConfig<? extends T> initializer;
    private volatile Object asBinder;
    private final Object sentinel;

    static {
        new Marker((byte) 0);
        VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "asBinder");
    }

    public SafeLazy(BookListUiConfig<? extends T> bookListUiConfig) {
        RuntimeChecks.checkParameterNotNull(bookListUiConfig, "");
        this.initializer = bookListUiConfig;
        this.asBinder = Uninitialized.INSTANCE;
        this.sentinel = Uninitialized.INSTANCE;
    }

    @Override
    public final T getValue() {
        T value = (T) this.asBinder;
        if (value != Uninitialized.INSTANCE) {
            return value;
        }
        // A null initializer means another thread has already published, because the initializer
        // is cleared only after a successful compare-and-set; the final read then returns that
        // value.
        BookListUiConfig<? extends T> pending = this.initializer;
        if (pending != null) {
            T computed = pending.invoke();
            AtomicReferenceFieldUpdater<SafeLazy, Object> updater = VALUE_UPDATER;
            Uninitialized unset = Uninitialized.INSTANCE;
            // Only the first published value wins; others fall through and read it.
            do {
                if (updater.compareAndSet(this, unset, computed)) {
                    this.initializer = null;
                    return computed;
                }
            } while (updater.get(this) == unset);
        }
        return (T) this.asBinder;
    }

    @Override
    public final boolean isInitialized() {
        return this.asBinder != Uninitialized.INSTANCE;
    }

    public final String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        return new ResolvedLazy(getValue());
    }

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    public static final class Marker {
        private Marker() {
        }

        public /* synthetic */ Marker(byte b) {
            this();
        }
    }
}
