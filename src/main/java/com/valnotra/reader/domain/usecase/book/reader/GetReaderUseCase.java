package com.valnotra.reader.domain.usecase.book.reader;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.reader.Reader;
import com.valnotra.reader.domain.repository.reader.ReaderRepository;

import o.Continuation;
import o.ParameterChecks;
import o.ReaderId;

public final class GetReaderUseCase {
    private final ReaderRepository repository;

    public GetReaderUseCase(ReaderRepository readerRepository) {
        ParameterChecks.checkNotNull(readerRepository, "");
        this.repository = readerRepository;
    }

    /**
     * Suspending lookup by ReaderId; the LiveData result and any suspension marker pass through
     * untouched.
     */
    public final Object invoke(ReaderId readerId, Continuation<? super LiveData<Reader>> continuation) {
        return repository.getReader(readerId, continuation);
    }
}
