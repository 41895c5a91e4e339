/*
 * Casts the argument to Long, so a non-Long value throws ClassCastException, then returns
 * ResultFactory.create().
 */
package app;

public final class LongCallback implements UnaryFunction {
    @Override // app.UnaryFunction
    public final Object invoke(Object obj) {
        Long value = (Long) obj;
        return ResultFactory.create();
    }
}
