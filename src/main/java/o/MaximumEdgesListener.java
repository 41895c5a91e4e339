/*
 * An insets callback that swaps a newer StateValue into a ScreenHost's ScreenState by rebuilding
 * the state with ScreenState.Builder.
 */
package o;

public final class MaximumEdgesListener implements ViewTree.InsetsListener {
    public final StateValue value;

    public MaximumEdgesListener(StateValue value) {
        this.value = value;
    }

    @Override // o.ViewTree.InsetsListener
    public final void apply(ScreenHost host) {
        StateValue newValue = this.value;
        // A host without an owner is left unchanged.
        if (host.owner == null) {
            return;
        }
        // Replaces only when no items are pending, the new version is strictly greater, and
        // canReplace agrees. For example, current version 3 and new version 3 keeps the old state.
        if (host.pendingItems.isEmpty() && host.state.value.version < newValue.version && StateValues.canReplace(newValue, host.state.value)) {
            ScreenState state = host.state;
            ScreenState.Builder builder = new ScreenState.Builder(state);
            builder.value = newValue;
            host.state = builder.build();
        }
    }
}
