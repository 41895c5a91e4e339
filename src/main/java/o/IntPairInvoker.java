/*
 * Unboxes the Integer, casts the second argument to RenderContext and returns the result of
 * CheckBoxContent.render.
 */
package o;

public final class IntPairInvoker implements TwoArgFunction {
    public final Object invoke(Object obj, Object obj2) {
        return CheckBoxContent.render(((Integer) obj).intValue(), (RenderContext) obj2);
    }
}
