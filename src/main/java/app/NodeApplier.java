/*
 * Applies tree edits to nodes of type N through a cursor: descendInto moves to a child, ascend
 * moves back, and currentNode is where applyToCurrent and reuseCurrent act. finishChanges does
 * nothing by default. reuseCurrent notifies the current node only when it implements
 * NodeLifecycleCallback.
 */
package app;

import kotlin.Unit;

public interface NodeApplier<N> {

    void ascend();

    default void finishChanges() {
    }

    /**
     * A current node that does not implement the callback is left untouched.
     */
    default void reuseCurrent() {
        N instance = this.currentNode();
        NodeLifecycleCallback callback;
        if (instance instanceof NodeLifecycleCallback) {
            callback = (NodeLifecycleCallback) instance;
        } else {
            callback = null;
        }
        if (callback != null) {
            callback.onReuse();
        }
    }

    void descendInto(N instance);

    default void applyToCurrent(BinaryFunction<? super N, Object, Unit> block, Object value) {
        block.invoke(currentNode(), value);
    }

    N currentNode();

    void moveChildren(int from, int to, int count);

    void removeChildren(int position, int count);

    void clearAll();

    void insertChildBottomUp(int position, N instance);

    void insertChildTopDown(int position, N instance);
}
