package com.valnotra.reader.bookshelf.edit;

import com.valnotra.reader.domain.model.book.BookCategory;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The item check compares only the id; the content check compares the id and the name, since
 * BookCategory.equals looks at the id alone.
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
        return bookCategory.getCategoryId() == bookCategory2.getCategoryId()
                && bookCategory.getName().equals(bookCategory2.getName());
    }
}
