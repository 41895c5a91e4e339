package com.valnotra.reader.bookshelf.edit;

import com.valnotra.reader.domain.model.book.BookCategory;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Both checks compare only the id, so a renamed category with the same id is not rebound.
 */
public final class CategoryDiffCallback extends DiffUtil.ItemCallback<BookCategory> {
    CategoryDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(BookCategory bookCategory, BookCategory bookCategory2) {
        return bookCategory.getCategoryId() == bookCategory2.getCategoryId();
    }

    @Override
    public boolean areContentsTheSame(BookCategory bookCategory, BookCategory bookCategory2) {
        return bookCategory.getCategoryId() == bookCategory2.getCategoryId();
    }
}
