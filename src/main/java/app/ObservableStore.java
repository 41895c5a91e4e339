/*
 * Wraps an IndexedStore and invokes the storeChanged callback after every get, set and clear, so
 * reads notify as well as writes; direct use of the store from getStore bypasses the callback.
 */
package app;

import kotlin.Unit;

public final class ObservableStore<T> {
    private final IndexedStore<T> store;
    private final Invokable<Unit> storeChanged;

    static {
        int stability = IndexedStore.stability;
    }

    public ObservableStore(IndexedStore<T> store, Invokable<Unit> storeChanged) {
        this.store = store;
        this.storeChanged = storeChanged;
    }

    public final IndexedStore<T> getStore() {
        return this.store;
    }

    public final T get(int index) {
        T value = this.store.get(index);
        // Runs only after a successful read.
        this.storeChanged.invoke();
        return value;
    }

    public final void set(int index, T value) {
        this.store.set(index, value);
        this.storeChanged.invoke();
    }

    public final void clear() {
        this.store.clear();
        this.storeChanged.invoke();
    }
}
