/*
 * Loads a book from the libraries repository, selected by a GetBooksRequest, and returns LiveData
 * of Resource wrapping a single Book.
 */
package com.valnotra.reader.domain.usecase.libraries;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.request.GetBooksRequest;
import com.valnotra.reader.domain.repository.LibrariesRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class GetLibraryBookUseCase {
    private final LibrariesRepository repository;

    public GetLibraryBookUseCase(LibrariesRepository librariesRepository) {
        // Fails fast with a NullPointerException on a null repository.
        Intrinsics.checkNotNullParameter(librariesRepository, "");
        this.repository = librariesRepository;
    }

    /**
     * The request is passed through unread, so the selection it holds reaches the repository
     * exactly as built, and the declared result holds one Book.
     */
    public final Object invoke(GetBooksRequest getBooksRequest, Continuation<? super LiveData<Resource<Book>>> continuation) {
        return this.repository.getBook(getBooksRequest, continuation);
    }
}
