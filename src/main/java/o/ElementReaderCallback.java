/*
 * Passes each element from the source to the wrapped reader with a fixed element count, then
 * writes the reader's result into the context under the stored indexOrId.
 */
package o;

public final class ElementReaderCallback implements ElementReader.Callback {
    public final ElementReader reader;
    public final int elementCount;
    public final long indexOrId;

    public ElementReaderCallback(ElementReader reader, int elementCount, long indexOrId) {
        this.reader = reader;
        this.elementCount = elementCount;
        this.indexOrId = indexOrId;
    }

    @Override
    public final void read(ElementContext context, ElementSource.Element input) {
        context.write(this.reader.read(input, context, this.elementCount), this.indexOrId);
    }
}
