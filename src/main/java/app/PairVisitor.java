/*
 * Two callbacks: one takes an R value, the other an E value.
 */
package app;

public interface PairVisitor<R, E>
{
    void visitFirst(final R value);
    
    void visitSecond(final E value);
}
