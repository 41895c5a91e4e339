/*
 * Callback whose one method receives a primitive long.
 */
package o;

public interface LongValueCallback {
    void onValue(long value);
}
