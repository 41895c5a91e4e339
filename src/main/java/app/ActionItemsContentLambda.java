/*
 * Captures action items, a size, a header, a checked state, a delegate and an index range so that
 * a later two-argument call can render content through ActionItemsContent.content.
 */
package app;

public final class ActionItemsContentLambda implements TwoArgFunction {
    public final CheckedState checked;
    public final int endIndex;
    public final HeaderItem header;
    public final ActionItems actionItems;
    public final ItemSize sizeItem;
    public final TwoArgFunction delegate;
    public final int startIndex;

    public ActionItemsContentLambda(ActionItems actionItems, ItemSize sizeItem, HeaderItem header, CheckedState checked, TwoArgFunction delegate, int startIndex, int endIndex) {
        this.actionItems = actionItems;
        this.sizeItem = sizeItem;
        this.header = header;
        this.checked = checked;
        this.delegate = delegate;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object renderContext, Object changed) {
        // The second argument is ignored, and the first must be a RenderContext or the cast throws
        // ClassCastException.
        return ActionItemsContent.content(this.actionItems, this.sizeItem, this.header, this.checked, this.delegate, this.startIndex, this.endIndex, (RenderContext) renderContext);
    }
}
