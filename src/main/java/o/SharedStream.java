/*
 * A stream shared among collectors that restates collect with a collector and a suspension.
 */
package o;

public interface SharedStream<T> extends Stream<T> {
    @Override // o.Stream
    Object collect(StreamCollector<? super T> collector, Suspension<?> suspension);
}
