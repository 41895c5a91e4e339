/*
 * Factory that, on each get, asks the injected provider for a value and wraps it in a new
 * BookshelfViewModelrequestBookshelves1111syncDeleted1ExternalSyntheticLambda0.
 */
package o;

import javax.inject.Provider;

public final class collect implements setMediaOverlayRefId {
    private final Provider<BookshelfViewModelrequestFilteredBooksinlinedmap22> delegate;

    private collect(Provider<BookshelfViewModelrequestFilteredBooksinlinedmap22> provider) {
        this.delegate = provider;
    }

    /**
     * The constructor is private, so this is the only way to build an instance.
     */
    public static collect create(Provider<BookshelfViewModelrequestFilteredBooksinlinedmap22> provider) {
        return new collect(provider);
    }

    @Override
    public final Object get() {
        return new BookshelfViewModelrequestBookshelves1111syncDeleted1ExternalSyntheticLambda0((BookshelfViewModelrequestFilteredBooksinlinedmap22) this.delegate.get());
    }
}
