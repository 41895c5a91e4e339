package com.valnotra.reader.domain.usecase.book.readingtime;

import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;

import o.Flow;
import o.ParameterChecks;

public final class GetReadingTimeUseCase {
    private final BookReadingTimeRepository repository;

    public GetReadingTimeUseCase(BookReadingTimeRepository bookReadingTimeRepository) {
        ParameterChecks.checkNotNull(bookReadingTimeRepository, "");
        this.repository = bookReadingTimeRepository;
    }

    /**
     * Takes no book or status and returns a Flow of Long, while the per-book and readings flows
     * carry Integer.
     */
    public final Flow<Long> invoke() {
        return repository.getReadingTime();
    }
}
