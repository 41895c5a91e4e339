/*
 * A single-method interface that yields a long through value().
 */
package o;

public interface ValueSource {
    long value();
}
