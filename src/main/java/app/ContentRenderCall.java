/*
 * Captures a host, a state object, a content function and flags so that rendering can run later as
 * a two-argument function. invoke casts its first argument to a RenderContext, then passes it with
 * the four captured values to ContentHost.render and returns that result.
 */
package app;

public final class ContentRenderCall implements BinaryFunction {
    public final ContentHost host;
    public final Object state;
    public final BinaryFunction content;
    public final int flags;

    public ContentRenderCall(ContentHost host, Object state, BinaryFunction content, int flags) {
        this.host = host;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ContentHost host = this.host;
        Object state = this.state;
        BinaryFunction content = this.content;
        int flags = this.flags;
        RenderContext context = (RenderContext) first;
        Integer changed = (Integer) second;
        return ContentHost.render(host, state, content, flags, context);
    }
}
