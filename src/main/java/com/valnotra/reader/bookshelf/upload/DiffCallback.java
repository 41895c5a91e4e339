/*
 * Lets a RecyclerView list of books work out which rows changed. Two entries count as the same
 * book when their localId values are equal, including when both are null.
 */
package com.valnotra.reader.bookshelf.upload;

import androidx.recyclerview.widget.DiffUtil;

import com.valnotra.reader.domain.model.book.Book;

import java.util.Objects;

final class DiffCallback extends DiffUtil.ItemCallback<Book> {
    @Override
    public final boolean areContentsTheSame(Book book, Book book2) {
        // Only progress and status are compared, so a change limited to other fields does not
        // rebind the row.
        return Objects.equals(book.getProgress(), book2.getProgress()) && book.getBookStatus() == book2.getBookStatus();
    }

    @Override
    public final boolean areItemsTheSame(Book book, Book book2) {
        return Objects.equals(book.getLocalId(), book2.getLocalId());
    }

    public DiffCallback() {
    }
}
