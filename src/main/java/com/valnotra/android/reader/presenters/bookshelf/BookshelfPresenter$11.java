/*
 * Asks the repository again to download every book on the current shelf that is flagged as
 * requested for download but is not yet downloaded. It walks the shelf's book list under the
 * presenter's lock, so no other task holding that lock can change the list mid-iteration.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;

final class BookshelfPresenter$11 implements Runnable {
    private BookshelfPresenter presenter;
    
    BookshelfPresenter$11(final BookshelfPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        synchronized (BookshelfPresenter.getLock(this.presenter)) {
            if (BookshelfPresenter.getBookshelf(this.presenter).books != null) {
                for (final BookshelfEntity bookEntity : BookshelfPresenter.getBookshelf(this.presenter).books) {
                    // Books that are already downloaded are skipped even if their requested flag
                    // is still set.
                    if (bookEntity.isRequestedForDownload() && !bookEntity.isDownloaded()) {
                        this.presenter.repository.requestBookForDownload(bookEntity);
                    }
                }
            }
        }
    }
}
