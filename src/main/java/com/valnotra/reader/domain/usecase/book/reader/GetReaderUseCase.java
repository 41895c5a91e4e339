/*
 * Fetches a Reader as LiveData from ReaderRepository, looked up by a ReaderType value.
 */
package com.valnotra.reader.domain.usecase.book.reader;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.reader.Reader;
import com.valnotra.reader.domain.repository.reader.ReaderRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import com.valnotra.reader.domain.model.reader.ReaderType;

public final class GetReaderUseCase {
    private final ReaderRepository repository;

    public GetReaderUseCase(ReaderRepository readerRepository) {
        Intrinsics.checkNotNullParameter(readerRepository, "");
        this.repository = readerRepository;
    }

    /**
     * The parameter is named readerId but its type is ReaderType, so the lookup key is a type
     * value, not a numeric id.
     */
    public final Object invoke(ReaderType readerId, Continuation<? super LiveData<Reader>> continuation) {
        return repository.getReader(readerId, continuation);
    }
}
