/*
 * Syncs one book's reading time through BookReadingTimeRepository.syncBookReadingTime and returns
 * the repository's LiveData of Resource of Unit, so callers see progress and errors but no data.
 */
package com.valnotra.reader.domain.usecase.book.readingtime;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SyncBookReadingTimeUseCase {
    private final BookReadingTimeRepository repository;

    public SyncBookReadingTimeUseCase(BookReadingTimeRepository bookReadingTimeRepository) {
        Intrinsics.checkNotNullParameter(bookReadingTimeRepository, "");
        this.repository = bookReadingTimeRepository;
    }

    /**
     * The int value is forwarded untouched, and so is the repository's result, including the
     * suspension marker.
     */
    public final Object invoke(Book book, int i, Continuation<? super LiveData<Resource<Unit>>> continuation) {
        return repository.syncBookReadingTime(book, i, continuation);
    }
}
