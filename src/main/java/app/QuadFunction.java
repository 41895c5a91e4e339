/*
 * Typed function that takes four arguments and returns a result of type R.
 */
package app;

public interface QuadFunction<P1, P2, P3, P4, R> extends TypedFunction<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
