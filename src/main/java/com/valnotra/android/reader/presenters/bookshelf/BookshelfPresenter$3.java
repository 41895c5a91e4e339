/*
 * Runs the bookshelf's load step. A pending refresh flag is consumed and a BookshelfPresenter$17
 * task is posted. Then, with a network, the server books, series, authors and shelf are loaded;
 * otherwise the offline state is shown.
 */
package com.valnotra.android.reader.presenters.bookshelf;

public final class BookshelfPresenter$3 implements Runnable {
    private BookshelfPresenter presenter;

    public BookshelfPresenter$3(BookshelfPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (this.presenter.pendingRefresh) {
            // The flag is cleared before the task is posted, so a later run posts it again only if
            // the flag is set anew.
            this.presenter.pendingRefresh = false;
            this.presenter.postTask(new BookshelfPresenter$17(this.presenter));
        }
        if (this.presenter.bookManager.isNetworkAvailable()) {
            this.presenter.loadBooksFromServer();
            BookshelfPresenter.loadSeries(this.presenter);
            BookshelfPresenter.loadAuthors(this.presenter);
            BookshelfPresenter.loadShelf(this.presenter, true);
            return;
        }
        this.presenter.showOffline();
    }
}
