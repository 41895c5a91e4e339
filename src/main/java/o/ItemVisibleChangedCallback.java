/*
 * Captures a content source, name, modifier chain, id, flags and mode at construction. When
 * invoked with a render context, it forwards all of them unchanged to
 * ItemVisibleChangedContent.render and returns that result.
 */
package o;

public final class ItemVisibleChangedCallback implements BinaryFunction {
    public final VisibleItemContent source;
    public final String name;
    public final ModifierChain params;
    public final long id;
    public final int flags;
    public final int mode;

    public ItemVisibleChangedCallback(
            VisibleItemContent source,
            String name,
            ModifierChain params,
            long id,
            int flags,
            int mode
    ) {
        this.source = source;
        this.name = name;
        this.params = params;
        this.id = id;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        VisibleItemContent source = this.source;
        String name = this.name;
        ModifierChain params = this.params;
        long id = this.id;
        int flags = this.flags;
        int mode = this.mode;
        // The first argument must be a RenderContext; any other type fails this cast with
        // ClassCastException.
        RenderContext context = (RenderContext) p0;
        Integer changed = (Integer) p1;
        return ItemVisibleChangedContent.render(source, name, params, id, flags, mode, context);
    }
}
