/*
 * An Entry of setTextMetricsParamsCompat that can also return a snapshot.
 */
package o;

public interface SimpleArrayMap extends setTextMetricsParamsCompat.Entry {
  snapshot snapshot();
}
