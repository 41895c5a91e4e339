/*
 * Delivers the result of an app update check to the view. When handleResult is set, the update
 * progress is hidden and any result other than NO_UPDATE_NEEDED is passed to the view if the
 * presenter is active.
 */
package com.valnotra.android.reader.presenters.bookshelf;

import com.valnotra.android.reader.Constants;

public final class BookshelfPresenter$24 implements Runnable {
    private BookshelfPresenter presenter;
    private boolean handleResult;
    private Constants.UPDATE_CHECK_RESULT result;

    public BookshelfPresenter$24(BookshelfPresenter presenter, boolean handleResult, Constants.UPDATE_CHECK_RESULT result) {
        this.presenter = presenter;
        this.handleResult = handleResult;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.handleResult) {
            BookshelfPresenter.hideUpdateProgress(this.presenter);
            if (Constants.UPDATE_CHECK_RESULT.NO_UPDATE_NEEDED != this.result) {
                // A NullPointerException raised while reaching the view is caught and ignored, and
                // the result is dropped.
                try {
                    if (this.presenter.isActive()) {
                        ((BookshelfView) this.presenter.getView()).onGetAppUpdateCheckResult(this.result);
                    }
                } catch (NullPointerException e) {
                }
            }
        }
    }
}
