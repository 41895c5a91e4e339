/*
 * Exposes the repository's readings count as a Flow of Integer, with no book or status filter.
 */
package com.valnotra.reader.domain.usecase.book.readingtime;

import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class GetReadingsUseCase {
    private final BookReadingTimeRepository repository;

    public GetReadingsUseCase(BookReadingTimeRepository bookReadingTimeRepository) {
        Intrinsics.checkNotNullParameter(bookReadingTimeRepository, "");
        this.repository = bookReadingTimeRepository;
    }

    public final Flow<Integer> invoke() {
        return repository.getReadings();
    }
}
