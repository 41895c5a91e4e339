/*
 * Asks the libraries repository to join a Library. The result is LiveData of a Resource with no
 * payload, and the class keeps only the repository reference.
 */
package com.valnotra.reader.domain.usecase.libraries;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.libraries.Library;
import com.valnotra.reader.domain.repository.LibrariesRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class JoinLibraryUseCase {
    private final LibrariesRepository repository;

    public JoinLibraryUseCase(LibrariesRepository librariesRepository) {
        Intrinsics.checkNotNullParameter(librariesRepository, "");
        // Throws a NullPointerException when given a null repository.
        this.repository = librariesRepository;
    }

    /**
     * Suspend style. LeaveLibraryUseCase has the same shape but routes to leaveLibrary.
     */
    public final Object invoke(Library library, Continuation<? super LiveData<Resource<Void>>> continuation) {
        return this.repository.joinLibrary(library, continuation);
    }
}
