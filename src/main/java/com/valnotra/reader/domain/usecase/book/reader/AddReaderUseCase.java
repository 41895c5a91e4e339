package com.valnotra.reader.domain.usecase.book.reader;

import com.valnotra.reader.domain.model.reader.Reader;
import com.valnotra.reader.domain.repository.reader.ReaderRepository;

import kotlin.Unit;

import o.Continuation;
import o.CoroutineUtils;
import o.ParameterChecks;

public final class AddReaderUseCase {
    private final ReaderRepository repository;

    public AddReaderUseCase(ReaderRepository readerRepository) {
        ParameterChecks.checkNotNull(readerRepository, "");
        this.repository = readerRepository;
    }

    /**
     * Saves the reader and reports only completion: a suspension marker is returned as is, and any
     * other result becomes Unit.
     */
    public final Object invoke(Reader reader, Continuation<? super Unit> continuation) {
        Object saveReader = repository.saveReader(reader, continuation);
        if (saveReader == CoroutineUtils.COROUTINE_SUSPENDED) {
            return saveReader;
        }
        return Unit.INSTANCE;
    }
}
