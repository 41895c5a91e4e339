/*
 * Asks the libraries repository for books related to a given Book and returns LiveData of Resource
 * holding a List of Book. No filtering or ordering is added here.
 */
package com.valnotra.reader.domain.usecase.libraries;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.LibrariesRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class GetLibraryRelatedBooksUseCase {
    private final LibrariesRepository repository;

    public GetLibraryRelatedBooksUseCase(LibrariesRepository librariesRepository) {
        // Rejects a null repository with a NullPointerException at construction.
        Intrinsics.checkNotNullParameter(librariesRepository, "");
        this.repository = librariesRepository;
    }

    /**
     * The source Book is the only input and is forwarded as is, together with the caller's
     * continuation.
     */
    public final Object invoke(Book book, Continuation<? super LiveData<Resource<List<Book>>>> continuation) {
        return this.repository.getRelatedBooks(book, continuation);
    }
}
