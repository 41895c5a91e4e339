/*
 * Keeps a list of listener nodes and fans events, queries, resets and updates out to each of them
 * in list order. Nodes are pushed onto the pending stack, so node objects are themselves groups,
 * and removeMatching descends into them through that stack. processQuery prunes nodes whose status
 * reports done once every node has answered.
 */
package o;

public class ListenerGroup {
    /**
     * Backing list of child nodes. It is read through its raw content array, so only the first
     * size() slots hold live entries.
     */
    private final NodeVector<ListenerNode> listeners = new NodeVector<>(new ListenerNode[16]);
    /**
     * Scratch stack reused by removeMatching instead of recursion. It is cleared at the start of
     * each walk.
     */
    private final ObjectBuffer<ListenerGroup> pending = new ObjectBuffer<>(10);

    public final NodeVector<ListenerNode> getListeners() {
        return this.listeners;
    }

    public boolean handleEvent(ChangeMap<InputChange> changes, Coordinates coordinates, DispatchEvent event, boolean flag) {
        NodeVector<ListenerNode> vector = this.listeners;
        Object[] content = vector.content;
        // Size is read once, so the loop covers the nodes present when dispatch began.
        int size = vector.size();
        boolean result = false;
        for (int i = 0; i < size; i++) {
            // The node's handleEvent runs before result is checked, so every node sees the event
            // even after an earlier one returned true. The result is the OR of all answers.
            if ((!((ListenerNode) content[i]).handleEvent(changes, coordinates, event, flag)) && !result) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    public boolean handleEventForAll(ChangeMap<InputChange> changes, Coordinates coordinates, DispatchEvent event, boolean flag) {
        NodeVector<ListenerNode> vector = this.listeners;
        Object[] content = vector.content;
        int size = vector.size();
        boolean result = false;
        for (int i = 0; i < size; i++) {
            // Same OR accumulation as handleEvent: every node is called and the group reports true
            // if any node did.
            if ((!((ListenerNode) content[i]).handleEventForAll(changes, coordinates, event, flag)) && !result) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    public boolean processQuery(DispatchEvent event) {
        NodeVector<ListenerNode> vector = this.listeners;
        Object[] content = vector.content;
        int size = vector.size();
        boolean result = false;
        for (int i = 0; i < size; i++) {
            if ((!((ListenerNode) content[i]).processQuery(event)) && !result) {
                result = false;
            } else {
                result = true;
            }
        }
        // Pruning happens only after every node has answered, so no node is skipped mid-loop by a
        // removal.
        removeCompleted(event);
        return result;
    }

    public void reset() {
        NodeVector<ListenerNode> vector = this.listeners;
        Object[] content = vector.content;
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            ((ListenerNode) content[i]).reset();
        }
    }

    // Walks this group and its nested nodes, dropping and resetting every node whose state matches.
    public final void removeMatching(InputActions.ActionState actionState) {
        ObjectBuffer<ListenerGroup> buffer = this.pending;
        // Resets the shared stack so nothing from an earlier walk is processed again.
        ArrayFill.fill(buffer.items, null, 0, buffer.size);
        buffer.size = 0;
        this.pending.add(this);
        while (this.pending.size != 0) {
            ObjectBuffer<ListenerGroup> stack = this.pending;
            ListenerGroup pop = stack.removeAt(stack.size - 1);
            int i = 0;
            // The index advances only past kept nodes, so the entry that now occupies a removed
            // node's slot is checked next.
            while (i < pop.listeners.size()) {
                ListenerNode node = (ListenerNode) pop.listeners.content[i];
                if (CheckUtils.areEqual(node.actionState(), actionState)) {
                    pop.listeners.remove(node);
                    node.reset();
                } else {
                    // A kept node is pushed so its own children are searched as well. A removed
                    // node's children are not searched.
                    this.pending.add(node);
                    i++;
                }
            }
        }
    }

    public final void clear() {
        this.listeners.clear();
    }

    public void update(long value, ObjectBuffer<ListenerNode> buffer) {
        NodeVector<ListenerNode> vector = this.listeners;
        Object[] content = vector.content;
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            ((ListenerNode) content[i]).update(value, buffer);
        }
    }

    public void removeCompleted(DispatchEvent event) {
        // Walking from the end means a removal never changes the index of any entry not yet
        // visited.
        for (int index = this.listeners.size() - 1; index >= 0; index--) {
            if (((ListenerNode) this.listeners.content[index]).getStatus().isDone()) {
                this.listeners.removeAt(index);
            }
        }
    }
}
