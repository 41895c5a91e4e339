/*
 * Builds and refreshes QueryRefinement state objects from one stored callback. create wraps the
 * block in a new QueryRefinement, and update re-applies the same block to an existing one. equals
 * compares the blocks by identity, so two caches holding the same callback are equal, and their
 * hashCode agrees because it comes from that block.
 */
package o;

import kotlin.Unit;

final class SuggestionsAdapterChildViewCache extends CacheBase {
    private final Callback<FlowWidgetsList, Unit> block;

    public SuggestionsAdapterChildViewCache(Callback<? super FlowWidgetsList, Unit> block) {
        this.block = (Callback<FlowWidgetsList, Unit>) block;
    }

    @Override
    public final Nodes.ActionState create() {
        return (Nodes.ActionState) createRefinement();
    }

    @Override
    public final void update(Nodes.ActionState state) {
        // The cast expects a state that create produced, and any other ActionState subtype throws
        // ClassCastException.
        updateRefinement((QueryRefinement) state);
    }

    private QueryRefinement createRefinement() {
        return new QueryRefinement(this.block);
    }

    private void updateRefinement(QueryRefinement queryRefinement) {
        queryRefinement.apply(this.block);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionsAdapterChildViewCache)) {
            return false;
        }
        return this.block == ((SuggestionsAdapterChildViewCache) obj).block;
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }
}
