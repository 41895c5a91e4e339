package com.valnotra.reader.domain.usecase.book.readingtime;

import com.valnotra.reader.domain.model.SyncStatus;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;

import o.Flow;
import o.ParameterChecks;

public final class GetBookReadingTimeUseCase {
    private final BookReadingTimeRepository repository;

    public GetBookReadingTimeUseCase(BookReadingTimeRepository bookReadingTimeRepository) {
        ParameterChecks.checkNotNull(bookReadingTimeRepository, "");
        this.repository = bookReadingTimeRepository;
    }

    /**
     * Non-suspending, so both arguments are checked before the repository builds the Flow that is
     * returned.
     */
    public final Flow<Integer> invoke(Book book, SyncStatus syncStatus) {
        ParameterChecks.checkNotNull(book, "");
        ParameterChecks.checkNotNull(syncStatus, "");
        return repository.getBookReadingTime(book, syncStatus);
    }
}
