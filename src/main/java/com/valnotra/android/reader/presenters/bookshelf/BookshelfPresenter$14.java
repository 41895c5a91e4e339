/*
 * Opens the current book in the reader. It updates the layout, then under the presenter's lock
 * logs a sample-read event when the book has a positive full-version ID. It launches the reader
 * and afterwards notifies the presenter that the reader was launched.
 */
package com.valnotra.android.reader.presenters.bookshelf;

public final class BookshelfPresenter$14 implements Runnable {
    private BookshelfPresenter presenter;
    
    public BookshelfPresenter$14(final BookshelfPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        BookshelfPresenter.updateLayout(this.presenter, this.presenter.repository.isTablet());
        synchronized (BookshelfPresenter.getLock(this.presenter)) {
            if (BookshelfPresenter.getCurrentBook(this.presenter).getFullVersionBookID() > 0) {
                this.presenter.repository.logEventToFirebaseAnalytics("reader_read_sample", null);
            }
            // A NullPointerException thrown anywhere in this block is caught and ignored; in that
            // case onReaderLaunched is not called.
            try {
                // The stored start position is used only when the stored book number matches the
                // current book. On a mismatch null is passed, so a position saved for another book
                // is never applied.
                if (BookshelfPresenter.getCurrentBookNumber(this.presenter) == BookshelfPresenter.getCurrentBook(this.presenter).getBookNumber()) {
                    this.presenter.repository.launchReader(((BookshelfView)this.presenter.getView()).getActivityContext(), BookshelfPresenter.getCurrentBook(this.presenter), BookshelfPresenter.getStartPosition(this.presenter));
                }
                else {
                    this.presenter.repository.launchReader(((BookshelfView)this.presenter.getView()).getActivityContext(), BookshelfPresenter.getCurrentBook(this.presenter), null);
                }
                BookshelfPresenter.onReaderLaunched(this.presenter);
            }
            catch (NullPointerException ex2) {}
        }
    }
}
