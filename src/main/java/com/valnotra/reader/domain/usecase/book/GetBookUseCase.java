/*
 * Looks up a Book through the BookRepository, passing a Book in and getting back an observable
 * LiveData of Book or the suspension marker.
 */
package com.valnotra.reader.domain.usecase.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class GetBookUseCase {
    private final BookRepository repository;

    public GetBookUseCase(BookRepository bookRepository) {
        Intrinsics.checkNotNullParameter(bookRepository, "");
        // A null repository is rejected with an exception here.
        this.repository = bookRepository;
    }

    /**
     * Unlike most calls here, the result has no Resource wrapper.
     */
    public final Object invoke(Book book, Continuation<? super LiveData<Book>> continuation) {
        return this.repository.getBook(book, continuation);
    }
}
