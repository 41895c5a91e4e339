/*
 * Writes a new position for a book through BookRepository.updateBookPosition, with the book given
 * either as a Book object or as a long id. Both overloads return the repository's result
 * untouched, so the outcome reaches the caller as LiveData of Resource, or as the suspension
 * marker.
 */
package com.valnotra.reader.domain.usecase.book.position;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookPosition;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateBookPositionUseCase {
    private final BookRepository repository;

    public UpdateBookPositionUseCase(BookRepository bookRepository) {
        Intrinsics.checkNotNullParameter(bookRepository, "");
        this.repository = bookRepository;
    }

    public final Object invoke(Book book, BookPosition bookPosition, Continuation<? super LiveData<Resource<BookPosition>>> continuation) {
        return repository.updateBookPosition(book, bookPosition, continuation);
    }

    /**
     * Same as the Book overload, but the target is a raw long; no check is made here on its value.
     */
    public final Object invoke(long j, BookPosition bookPosition, Continuation<? super LiveData<Resource<BookPosition>>> continuation) {
        return repository.updateBookPosition(j, bookPosition, continuation);
    }
}
