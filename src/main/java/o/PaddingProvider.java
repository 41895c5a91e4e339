/*
 * Contract exposing a Flow, a getRelativePercent and a long timestamp.
 */
package o;

public interface PaddingProvider {
    Flow flow();

    getRelativePercent relativePercent();

    long timestamp();
}
