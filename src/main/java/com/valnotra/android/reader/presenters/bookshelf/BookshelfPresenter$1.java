/*
 * Toggles the privacy setting of the presenter's current book through the repository. It does this
 * only when the network is available, showing the loading state first; otherwise it shows the
 * first line of the no-internet message.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.R;

public final class BookshelfPresenter$1 implements Runnable {
    private BookshelfPresenter presenter;
    
    public BookshelfPresenter$1(final BookshelfPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        if (this.presenter.repository.isNetworkAvailable()) {
            BookshelfPresenter.showLoading(this.presenter);
            // Holding the presenter's lock keeps the read of the current book and the toggle call
            // in step with the other tasks that take the same lock.
            synchronized (BookshelfPresenter.getLock(this.presenter)) {
                this.presenter.repository.toggleBookPrivicy(BookshelfPresenter.getCurrentBook(this.presenter));
            }
        }
        else {
            BookshelfPresenter.showMessage(this.presenter, R.string.no_internet_connection_line1_text, false);
        }
    }
}
