/*
 * Time-indexed view of a sequence; isAboveThreshold(t) is true once t reaches getThreshold(), so a
 * time equal to the threshold counts.
 */
package o;

public interface setDisplayShowHomeEnabled<T, V extends AnimationVector> {
    default boolean isAboveThreshold(long time) {
        return time >= getThreshold();
    }

    T getEntryAt(long time);

    T getLast();

    AlertDialogBuilder<T, V> getSequence();

    long getThreshold();

    V getVectorAt(long time);

    boolean isEmpty();
}
