/*
 * Exposes the repository's overall reading time as a Flow of Long, not tied to any one book.
 */
package com.valnotra.reader.domain.usecase.book.readingtime;

import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class GetReadingTimeUseCase {
    private final BookReadingTimeRepository repository;

    public GetReadingTimeUseCase(BookReadingTimeRepository bookReadingTimeRepository) {
        Intrinsics.checkNotNullParameter(bookReadingTimeRepository, "");
        this.repository = bookReadingTimeRepository;
    }

    public final Flow<Long> invoke() {
        return repository.getReadingTime();
    }
}
