/*
 * A typed function taking two arguments and returning a result of type R.
 */
package app;

public interface TwoArgFunction<P1, P2, R> extends TypedFunction<R> {
    R invoke(P1 p1, P2 p2);
}
