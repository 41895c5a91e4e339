/*
 * Captures eight values and passes them to ContentRenderer.render only when invoked with a
 * RenderScope, so one captured call can be rendered again for each scope it is given.
 */
package app;

public final class DeferredContentCall implements BinaryFunction {
    public final int count;
    public final BinaryFunction left;
    public final ContentMapper mapper;
    public final BinaryFunction right;
    public final BinaryFunction middle;
    public final ContentReader reader;
    public final BinaryFunction writer;
    public final int flags;

    public DeferredContentCall(int count, BinaryFunction left, ContentMapper mapper, BinaryFunction right, BinaryFunction middle, ContentReader reader, BinaryFunction writer, int flags) {
        this.count = count;
        this.left = left;
        this.mapper = mapper;
        this.right = right;
        this.middle = middle;
        this.reader = reader;
        this.writer = writer;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        // Any first argument that is not a RenderScope makes this cast throw ClassCastException.
        RenderScope renderScope = (RenderScope) scope;
        // The second argument is only type-checked.
        Integer changedFlags = (Integer) changed;
        // Fields go in constructor order, with the scope appended as the last argument.
        return ContentRenderer.render(this.count, this.left, this.mapper, this.right, this.middle, this.reader, this.writer, this.flags, renderScope);
    }
}
