/*
 * Extends the Store contract with one operation that empties the store.
 */
package app;

public interface ClearableStore extends Store {
    void clear();
}
