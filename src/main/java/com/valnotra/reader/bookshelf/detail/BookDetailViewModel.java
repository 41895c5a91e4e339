/*
 * View model for the book detail screen that adds nothing to BaseViewModel.
 */
package com.valnotra.reader.bookshelf.detail;

import o.BaseViewModel;

public final class BookDetailViewModel extends BaseViewModel {
    public static final int $stable = 8;
}
