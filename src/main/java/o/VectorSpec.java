/*
 * Given start and end values, gives a duration, a scale and a value for a time.
 */
package o;

public interface VectorSpec<V extends VectorValue> {
    long durationBetween(V start, V end);

    float scale();

    V select(long time, V start, V end);

    V pickOne(V start, V end);

    V valueAt(long time, V start, V end);
}
