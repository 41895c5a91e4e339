/*
 * Loads one entry for the stored request on whatever thread runs the callable. It then passes the
 * entry's items to the consumer under a key built from its source and name, and returns null.
 */
package o;

import java.util.List;
import java.util.concurrent.Callable;

public final class PositionPrefetchCallable implements Callable
{
    private EntryLoader loader;
    private EntryRequest position;
    private EntryConsumer consumer;
    
    @Override
    public final Object call() {
        // load must return a non-null result, because its fields are read directly on the next
        // lines.
        final LoadedEntry result = this.loader.load(this.position);
        final EntryKey key = EntryKeys.of(result.source, result.name);
        final List items = result.items;
        // The consumer receives the loader's item list itself, not a copy made here.
        this.consumer.accept(key, items);
        return null;
    }
    
    public PositionPrefetchCallable(final EntryLoader loader, final EntryRequest position, final EntryConsumer consumer) {
        this.loader = loader;
        this.position = position;
        this.consumer = consumer;
    }
}
