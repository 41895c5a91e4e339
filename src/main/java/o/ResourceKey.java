/*
 * Abstract key that holds a BookListUiConfig. SingleEntryMap matches keys by reference, so each
 * instance is a distinct key.
 */
package o;

public abstract class ResourceKey<T> {
    private final BookListUiConfig<T> config;

    private ResourceKey(BookListUiConfig<? extends T> config) {
        this.config = (BookListUiConfig<T>) config;
    }

    public ResourceKey(BookListUiConfig config, byte b) {
        this(config);
    }
}
