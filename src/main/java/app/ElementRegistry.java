/*
 * Ties a root element, a node factory and an index lookup together, and fans change notifications
 * out to registered listeners. createState builds a fresh ElementState on each call, while
 * dispatch hands an element and a snapshot to each listener in the shared list.
 */
package app;

public final class ElementRegistry {
    private final ElementLookup<RootElement> lookup;
    private final RootElement root;
    private final GrowableList<ElementListener> listeners;
    private final NodeHandle factory;

    public ElementRegistry(RootElement root, NodeHandle factory, ElementLookup<RootElement> lookup) {
        this.root = root;
        this.factory = factory;
        this.lookup = lookup;
        this.listeners = new GrowableList<>(2);
    }

    /**
     * Each call returns a new ElementState with its own new StateSnapshot; the factory handle must
     * be a UiModifier.Node or the cast throws.
     */
    public final ElementState createState() {
        NodeHandle node = this.factory;
        RootElement rootElement = this.root;
        StateSnapshot snapshot = new StateSnapshot();
        return new ElementState((UiModifier.Node) node, false, rootElement, snapshot);
    }

    /**
     * Returns the field itself rather than a copy, so callers register or remove listeners through
     * it.
     */
    public final GrowableList<ElementListener> getListeners() {
        return this.listeners;
    }

    public final LayoutElement getRoot() {
        return (LayoutElement) root;
    }

    public final LayoutElement getElement(int index) {
        return lookup.find(index);
    }

    /**
     * The backing array and size are read once before the loop, so a listener added during
     * dispatch is not called in this pass; the list must be an ArrayGrowableList or the cast
     * throws.
     */
    public final void dispatch(LayoutElement list, StateSnapshot snapshot) {
        ArrayGrowableList items = (ArrayGrowableList) listeners;
        Object[] content = items.items;
        int length = items.size;
        for (int i = 0; i < length; ++i) {
            ((ElementListener) content[i]).onChanged(list, snapshot);
        }
    }
}
