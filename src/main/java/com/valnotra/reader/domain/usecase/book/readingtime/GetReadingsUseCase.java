package com.valnotra.reader.domain.usecase.book.readingtime;

import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;

import o.Flow;
import o.ParameterChecks;

public final class GetReadingsUseCase {
    private final BookReadingTimeRepository repository;

    public GetReadingsUseCase(BookReadingTimeRepository bookReadingTimeRepository) {
        ParameterChecks.checkNotNull(bookReadingTimeRepository, "");
        this.repository = bookReadingTimeRepository;
    }

    /**
     * Takes no arguments and returns the repository's Flow of Integer unchanged, without
     * suspending.
     */
    public final Flow<Integer> invoke() {
        return repository.getReadings();
    }
}
