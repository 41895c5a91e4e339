/*
 * Casts the first argument to MenuHost and unboxes the second for OverflowMenuHelper.handle.
 */
package app;

public final class OverflowMenuInvoker implements BinaryFunction {
    @Override // app.BinaryFunction
    public final Object invoke(Object first, Object second) {
        return OverflowMenuHelper.handle((MenuHost) first, ((Integer) second).intValue());
    }
}
