/*
 * Reads a book's saved position from BookRepository in two ways: a suspending lookup by Book that
 * yields LiveData of Resource, and a Flow lookup by string key that needs no coroutine to start.
 */
package com.valnotra.reader.domain.usecase.book.position;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookPosition;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class GetBookPositionUseCase {
    private final BookRepository repository;

    public GetBookPositionUseCase(BookRepository bookRepository) {
        Intrinsics.checkNotNullParameter(bookRepository, "");
        this.repository = bookRepository;
    }

    /**
     * The repository's return value, including the suspension marker, is passed back as is, so the
     * LiveData reaches the caller through the continuation.
     */
    public final Object invoke(Book book, Continuation<? super LiveData<Resource<BookPosition>>> continuation) {
        return repository.getBookPosition(book, continuation);
    }

    public final Flow<BookPosition> invoke(String str) {
        // A null key throws here before the repository is called.
        Intrinsics.checkNotNullParameter((Object) str, "");
        return repository.getBookPosition(str);
    }
}
