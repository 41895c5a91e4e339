/*
 * Offers two calls on a library book: check goes to checkBorrowBook and borrow goes to borrowBook.
 * Each returns LiveData of Resource wrapping a BoorowBookResult. Nothing here links the two, so
 * borrow runs whether or not check was called first.
 */
package com.valnotra.reader.domain.usecase.libraries;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.libraries.BoorowBookResult;
import com.valnotra.reader.domain.repository.LibrariesRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class BorrowLibraryBookUseCase {
    private final LibrariesRepository repository;

    public BorrowLibraryBookUseCase(LibrariesRepository librariesRepository) {
        // Rejects a null repository with a NullPointerException before any call can reach it.
        Intrinsics.checkNotNullParameter(librariesRepository, "");
        this.repository = librariesRepository;
    }

    /**
     * Takes the same Book and gives the same result type as borrow, but is routed to
     * checkBorrowBook.
     */
    public final Object check(Book book, Continuation<? super LiveData<Resource<BoorowBookResult>>> continuation) {
        return this.repository.checkBorrowBook(book, continuation);
    }

    public final Object borrow(Book book, Continuation<? super LiveData<Resource<BoorowBookResult>>> continuation) {
        return this.repository.borrowBook(book, continuation);
    }
}
