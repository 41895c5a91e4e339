/*
 * Captures a hasSubMenu function, a bound argument, a getBook delegate and an index, and on invoke
 * forwards them with the first argument to hasSubMenu.renderContentInternal.
 */
package o;

public final class BoundFunction implements getBook {
    public final hasSubMenu function;
    public final Object boundArg;
    public final getBook delegate;
    public final int index;

    public BoundFunction(hasSubMenu function, Object boundArg, getBook delegate, int index) {
        this.function = function;
        this.boundArg = boundArg;
        this.delegate = delegate;
        this.index = index;
    }

    @Override
    public final Object invoke(Object nestedFunc, Object arg) {
        // Only nestedFunc reaches the call, cast to onNestedPreFling, so any other type throws
        // ClassCastException; arg is not passed on.
        return hasSubMenu.renderContentInternal(function, boundArg, delegate, index, (onNestedPreFling) nestedFunc);
    }
}
