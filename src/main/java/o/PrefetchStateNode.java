/*
 * A node holding a replaceable PrefetchProvider, whose key is a fixed name string.
 */
package o;

final class PrefetchStateNode extends StateHolder.ActionState implements KeyedNode {
    private PrefetchProvider actionProvider;
    private final String nodeName;

    public final PrefetchProvider getActionProvider() {
        return this.actionProvider;
    }

    public final void setActionProvider(PrefetchProvider fetcher) {
        this.actionProvider = fetcher;
    }

    @Override
    public final Object getKey() {
        return getName();
    }

    public PrefetchStateNode(PrefetchProvider fetcher) {
        this.actionProvider = fetcher;
        // Every instance gets this same name, so lookups by key cannot tell two nodes of this type
        // apart.
        this.nodeName = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }

    private final String getName() {
        return this.nodeName;
    }
}
