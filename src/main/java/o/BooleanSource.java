/*
 * Supplies a stream of Boolean values on request through get.
 */
package o;

public interface BooleanSource {
    ValueStream<Boolean> get();
}
