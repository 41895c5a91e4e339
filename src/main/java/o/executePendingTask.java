/*
 * A single-method callback that receives a string together with one companion object.
 */
package o;

public interface executePendingTask {
    void deliver(String str, consumeRestoredStateForKey consumeRestoredStateForKey);
}
