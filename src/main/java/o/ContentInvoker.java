/*
 * Adapts two stored functions and a flags value to a two-argument call: it casts the arguments and
 * passes the stored values with the RenderContext to ContentRenderer.render, which produces the
 * result.
 */
package o;

public final class ContentInvoker implements BinaryFunction {
    public final BinaryFunction first;
    public final BinaryFunction second;
    public final int flags;

    public ContentInvoker(BinaryFunction first, BinaryFunction second, int flags) {
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object context, Object changed) {
        BinaryFunction first = this.first;
        BinaryFunction second = this.second;
        int flags = this.flags;
        // A context that is not a RenderContext fails here with ClassCastException before anything
        // is rendered.
        RenderContext renderContext = (RenderContext)context;
        Integer changedFlags = (Integer)changed;
        return ContentRenderer.render(first, second, flags, renderContext);
    }
}
