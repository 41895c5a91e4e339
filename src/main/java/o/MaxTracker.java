/*
 * Tracks the largest value currently held, guarded by one lock. add updates the maximum at once.
 * remove deletes one matching occurrence, recomputes the maximum from the head of a descending
 * priority queue, and wakes any threads waiting on the lock.
 */
package o;

import java.util.Collections;
import java.util.PriorityQueue;

public final class MaxTracker {
    private int max;
    private final Object lock;
    private final PriorityQueue<Integer> values;

    public MaxTracker() {
        lock = new Object();
        // Reverse order puts the largest value at the head, so peek gives the current maximum.
        values = new PriorityQueue(10, Collections.reverseOrder());
        max = Integer.MIN_VALUE;
    }

    public final void add(int i) {
        synchronized (lock) {
            values.add(Integer.valueOf(i));
            max = Math.max(max, i);
        }
    }

    public final void remove(int i) {
        synchronized (lock) {
            values.remove(Integer.valueOf(i));
            // When the queue is empty the maximum falls back to Integer.MIN_VALUE; for example,
            // after adding 3 and 7 and then removing 7, the head is 3.
            Integer num = values.isEmpty() ? Integer.MIN_VALUE : (Integer) removeTrailingSlash.asBinder(values.peek());
            max = num.intValue();
            lock.notifyAll();
        }
    }
}
