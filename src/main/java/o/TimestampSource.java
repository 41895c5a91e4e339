/*
 * Exposes a single millisecond time reading behind an interface.
 */
package o;

public interface TimestampSource {
    long getTimeMillis();
}
