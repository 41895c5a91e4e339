package com.valnotra.reader.domain.usecase.libraries;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.request.GetBooksRequest;
import com.valnotra.reader.domain.repository.LibrariesRepository;

import runtime.NullChecks;
import runtime.SuspendCallback;

/**
 * Although it takes a GetBooksRequest, this yields a single Book, not a list.
 */
public final class GetLibraryBookUseCase {
    private final LibrariesRepository repository;

    public GetLibraryBookUseCase(LibrariesRepository librariesRepository) {
        NullChecks.checkNotNull(librariesRepository, "");
        this.repository = librariesRepository;
    }

    /**
     * The request reaches the repository unchanged. The one Book arrives in a Resource through
     * continuation.
     */
    public final Object invoke(GetBooksRequest getBooksRequest, SuspendCallback<? super LiveData<Resource<Book>>> continuation) {
        return this.repository.getBook(getBooksRequest, continuation);
    }
}
