/*
 * Captures a node's header and, in child order, the keys of the children that keyFilter accepts.
 * Both are read once in the constructor, and the KeyList is created with the child count, the most
 * keys that can pass.
 */
package app;

public final class ItemFilter
{
    private final ItemHeader header;
    private final KeyList filtered;
    
    public ItemFilter(final ItemNode node, final KeyFilter<PointerInputEventHandler> keyFilter) {
        super();
        this.header = node.getHeader();
        this.filtered = new KeyList(node.getChildren().size());
        for (final ItemNode child : node.getChildren()) {
            if (keyFilter.accepts(child.getKey())) {
                this.filtered.add(child.getKey());
            }
        }
    }
    
    public final ItemHeader header() {
        return this.header;
    }
    
    public final KeyList filtered() {
        return this.filtered;
    }
}
