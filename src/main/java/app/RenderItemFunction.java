/*
 * Callback that renders one item by passing the stored source and filter, the scope as an
 * ItemScope and the index as an int to ItemRenderer.render.
 */
package app;

public final class RenderItemFunction implements Callback2 {
    public final ContentSource source;
    public final ItemFilter filter;

    public RenderItemFunction(ContentSource source, ItemFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override // app.Callback2
    public final Object invoke(Object scope, Object index) {
        return ItemRenderer.render(this.source, this.filter, (ItemScope) scope, ((Integer) index).intValue());
    }
}
