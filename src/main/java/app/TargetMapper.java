/*
 * Converts a long value at a given index to and from a target form.
 */
package app;

public interface TargetMapper {
    long fromTarget(long value, int index);

    long toTarget(long value, int index);
}
