/*
 * Declares a read-only view of reading progress: the current position and whether reading is
 * underway.
 */
package o;

public interface ReadingState {
    ReadingPosition getCurrent();

    boolean isReading();
}
