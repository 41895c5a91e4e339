/*
 * Single-method contract for reporting the last character offset, implemented here by
 * VisibleOffsetTracker.
 */
package app;

public interface OffsetProvider {
    int lastOffset();
}
