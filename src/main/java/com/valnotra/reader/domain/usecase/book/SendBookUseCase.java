/*
 * Sends a Book through the BookRepository and returns a LiveData of Resource of Unit, or the
 * suspension marker, exactly as the repository gave it.
 */
package com.valnotra.reader.domain.usecase.book;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class SendBookUseCase {
    private final BookRepository repository;

    public SendBookUseCase(BookRepository bookRepository) {
        // A null repository throws at construction, so invoke can use the field without a check.
        Intrinsics.checkNotNullParameter(bookRepository, "");
        this.repository = bookRepository;
    }

    /**
     * The Resource carries no data, only the outcome.
     */
    public final Object invoke(Book book, Continuation<? super LiveData<Resource<Unit>>> continuation) {
        return this.repository.sendBook(book, continuation);
    }
}
