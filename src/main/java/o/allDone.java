/*
 * Abstract writer for collections stored as arrays. A write opens a composite for the stored type,
 * then hands the array and its size to the subclass, then ends that composite. The iterator path
 * always throws, so subclasses must write through the composite.
 */
package o;

import java.util.Iterator;

public abstract class allDone<Element, Array, Builder extends Object> extends BookshelfFragmentspecialinlinedsharedViewModeldefault5<Element, Array, Builder> {
    private final BookshelfFragmentsetupCurrentlyReadingBooksController1ExternalSyntheticLambda0 getDefaultImpl;

    protected abstract void onTransact(BookshelfFragmentspecialinlinedsharedViewModeldefault1 composite, Array array, int size);

    public allDone(onBooksReceived<Element> elements) {
        super(elements, (byte) 0);
        accessgetBookshelfViewModel.onTransact(elements, "");
        // The stored type is built once, from the elements' getDefaultImpl(), and is used to open
        // and to end each composite.
        this.getDefaultImpl = (BookshelfFragmentsetupCurrentlyReadingBooksController1ExternalSyntheticLambda0) new setSearchQuery(elements.getDefaultImpl());
    }

    @Override
    public final BookshelfFragmentsetupCurrentlyReadingBooksController1ExternalSyntheticLambda0 getDefaultImpl() {
        return this.getDefaultImpl;
    }

    @Override
    protected final Iterator<Element> asBinder() {
        StringBuilder sb = new StringBuilder();
        sb.append("This method lead to boxing and must not be used, use writeContents instead");
        // Always throws, so subclasses cannot fall back to element-by-element iteration.
        throw new IllegalStateException(sb.toString().toString());
    }

    @Override
    public final void asInterface(BookshelfFragmentspecialinlinedsharedViewModeldefault12 writer, Array array) {
        accessgetBookshelfViewModel.onTransact(writer, "");
        // The size is taken before the composite opens, so the subclass receives the count
        // together with the array.
        int size = asBinder(array);
        BookshelfFragmentsetupCurrentlyReadingBooksController1ExternalSyntheticLambda0 type = this.getDefaultImpl;
        BookshelfFragmentspecialinlinedsharedViewModeldefault1 composite = writer.asInterface(type);
        onTransact(composite, array, size);
        // Ends the composite with the same type that opened it, after the subclass has written its
        // contents.
        composite.getDefaultImpl(type);
    }
}
