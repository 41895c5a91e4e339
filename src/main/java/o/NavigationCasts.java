package o;

public final class NavigationCasts {
    public static final SearchViewNode toSearchView(NavigationSource source) {
        // Throws ClassCastException if the found node is not a SearchViewNode.
        return (SearchViewNode) NodeLookup.find((ContextNode) source, NodeMask.of(16));
    }
}
