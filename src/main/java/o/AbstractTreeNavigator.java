/*
 * Keeps a current node while walking a tree, pushing the node it leaves onto a history stack so
 * ascend returns to it. reset empties the stack and restores the initial node before calling the
 * subclass hook.
 */
package o;

import java.util.ArrayList;

public abstract class AbstractTreeNavigator<T> implements TreeNavigator<T> {
    private final T initial;
    private final ArrayList<T> history;
    private T current;

    protected abstract void onReset();

    public AbstractTreeNavigator(T t) {
        this.initial = t;
        this.history = ListStack.create();
        this.current = this.initial;
    }

    public final T getInitial() {
        return this.initial;
    }

    @Override
    public final T currentNode() {
        return this.current;
    }

    private void setCurrent(T t) {
        this.current = t;
    }

    @Override
    public final void descend(T t) {
        ListStack.push(this.history, currentNode());
        setCurrent(t);
    }

    @Override
    public final void ascend() {
        setCurrent((T) ListStack.pop(this.history));
    }

    @Override
    public final void reset() {
        ListStack.clear(this.history);
        setCurrent(this.initial);
        // Runs last, so subclasses see an empty history and the initial node as current.
        onReset();
    }
}
