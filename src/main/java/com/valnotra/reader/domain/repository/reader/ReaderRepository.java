/*
 * Declares how Reader records are read, saved and updated, each as a continuation-passing
 * suspending call whose Object return holds either the result or the coroutine suspension marker.
 */
package com.valnotra.reader.domain.repository.reader;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.reader.Reader;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import com.valnotra.reader.domain.model.reader.ReaderType;
import com.valnotra.reader.domain.model.reader.ReaderSettings;

public interface ReaderRepository {
    /**
     * Yields an observable LiveData rather than a one-off Reader value.
     */
    Object getReader(ReaderType readerId, Continuation<? super LiveData<Reader>> continuation);

    Object saveReader(Reader reader, Continuation<? super Unit> continuation);

    Object updateReader(Reader reader, ReaderSettings readerVersion, Continuation<? super Unit> continuation);
}
