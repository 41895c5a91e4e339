/*
 * Resolves a getBindingAdapter on demand for a removeUpdatedBook owner;
 * considerReleasingGlowsOnScroll wraps one in its Lazy and reads the value during its own
 * construction.
 */
package o;

public final class KoinLookup extends accessgetBookshelfp implements BookListUiConfig {
    private accessgetBookRepositoryp getDefaultImpl;
    private BookListUiConfig parameters;
    private removeUpdatedBook onTransact;

    public KoinLookup(removeUpdatedBook removeupdatedbook) {
        super(0);
        this.onTransact = removeupdatedbook;
        this.getDefaultImpl = null;
        this.parameters = null;
    }

    @Override
    public final Object invoke() {
        removeUpdatedBook removeupdatedbook = this.onTransact;
        // An owner that is a removeUpdatedBookByUploadId is asked through its own
        // getDefaultImpl(); any other owner goes through getKoin(), so that method must already
        // return a usable object.
        if (removeupdatedbook instanceof removeUpdatedBookByUploadId) {
            return ((removeUpdatedBookByUploadId) removeupdatedbook).getDefaultImpl().asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(getBindingAdapter.class), null, null);
        }
        return removeupdatedbook.getKoin().onTransact.asInterface.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(getBindingAdapter.class), null, null);
    }
}
