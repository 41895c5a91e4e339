package com.valnotra.reader.domain.repository.reader;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.reader.Reader;

import kotlin.Unit;

import o.Continuation;
import o.ReaderId;
import o.ReaderVersion;

/**
 * Suspending access to Reader objects. getReader yields LiveData, so observers can see later
 * values.
 */
public interface ReaderRepository {
    Object getReader(ReaderId readerId, Continuation<? super LiveData<Reader>> continuation);

    Object saveReader(Reader reader, Continuation<? super Unit> continuation);

    /**
     * Unlike saveReader, this also takes a ReaderVersion along with the Reader.
     */
    Object updateReader(Reader reader, ReaderVersion readerVersion, Continuation<? super Unit> continuation);
}
