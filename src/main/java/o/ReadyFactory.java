/*
 * Static factory that wraps a BookListUiConfig in a new onInitialized on each call.
 */
package o;

public final class ReadyFactory {
    public static final <T> onInitialized<T> create(BookListUiConfig<? extends T> config) {
        return new onInitialized<>(config);
    }
}
