/*
 * Fetches the book categories of one library by forwarding the Library to the libraries
 * repository. The result is LiveData of Resource holding a List of BookCategory, and the class
 * keeps only the repository reference.
 */
package com.valnotra.reader.domain.usecase.libraries;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.BookCategory;
import com.valnotra.reader.domain.model.libraries.Library;
import com.valnotra.reader.domain.repository.LibrariesRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class GetLibraryBookCategoriesUseCase {
    private final LibrariesRepository repository;

    public GetLibraryBookCategoriesUseCase(LibrariesRepository librariesRepository) {
        // A null repository throws a NullPointerException at construction instead of on the first
        // invoke.
        Intrinsics.checkNotNullParameter(librariesRepository, "");
        this.repository = librariesRepository;
    }

    /**
     * Suspend style: the list comes back through the continuation or as the returned Object.
     */
    public final Object invoke(Library library, Continuation<? super LiveData<Resource<List<BookCategory>>>> continuation) {
        return this.repository.getCategories(library, continuation);
    }
}
