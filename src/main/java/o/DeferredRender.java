/*
 * Captures a render target, two values and flags so that a later two-argument call, whose first
 * argument must be a RenderContext, renders them through RenderTarget.render with that context.
 */
package o;

public final class DeferredRender implements BinaryFunction {

    public final RenderTarget target;
    public final Object second;
    public final int flags;
    public final Object first;

    public DeferredRender(RenderTarget renderTarget, Object obj, Object obj2, int i) {
        this.target = renderTarget;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenderContext context = (RenderContext) obj;
        Integer integer = (Integer) obj2;
        return RenderTarget.render(this.target, this.first, this.second, this.flags, context);
    }
}
