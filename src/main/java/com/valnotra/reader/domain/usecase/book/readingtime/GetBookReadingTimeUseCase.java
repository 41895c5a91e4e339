/*
 * Streams one book's reading time as a Flow of Integer from BookReadingTimeRepository, limited to
 * records with the given SyncStatus.
 */
package com.valnotra.reader.domain.usecase.book.readingtime;

import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class GetBookReadingTimeUseCase {
    private final BookReadingTimeRepository repository;

    public GetBookReadingTimeUseCase(BookReadingTimeRepository bookReadingTimeRepository) {
        Intrinsics.checkNotNullParameter(bookReadingTimeRepository, "");
        this.repository = bookReadingTimeRepository;
    }

    public final Flow<Integer> invoke(Book book, SyncStatus syncStatus) {
        // Both arguments are checked for null before the repository is called, so a null book or
        // status throws here.
        Intrinsics.checkNotNullParameter(book, "");
        Intrinsics.checkNotNullParameter(syncStatus, "");
        return repository.getBookReadingTime(book, syncStatus);
    }
}
