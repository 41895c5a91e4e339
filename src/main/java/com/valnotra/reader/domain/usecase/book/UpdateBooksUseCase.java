/*
 * Updates a list of books in one of two groupings, a Bookshelf or a Series, each through an
 * overloaded invoke that calls the matching BookRepository.updateBooks overload. Both return a
 * LiveData of Resource of the updated List of Book, or the suspension marker, unchanged.
 */
package com.valnotra.reader.domain.usecase.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.bookshelf.Bookshelf;
import com.valnotra.reader.domain.model.series.Series;
import com.valnotra.reader.domain.repository.book.BookRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class UpdateBooksUseCase {
    private final BookRepository repository;

    public UpdateBooksUseCase(BookRepository bookRepository) {
        // A null repository throws here, so both overloads can use the field directly.
        Intrinsics.checkNotNullParameter(bookRepository, "");
        this.repository = bookRepository;
    }

    /**
     * Which overload runs is fixed at compile time by the static type of the first argument.
     */
    public final Object invoke(Bookshelf bookshelf, List<Book> list, Continuation<? super LiveData<Resource<List<Book>>>> continuation) {
        return this.repository.updateBooks(bookshelf, list, continuation);
    }

    /**
     * Same as the Bookshelf form, but the books are updated under a Series.
     */
    public final Object invoke(Series series, List<Book> list, Continuation<? super LiveData<Resource<List<Book>>>> continuation) {
        return this.repository.updateBooks(series, list, continuation);
    }
}
