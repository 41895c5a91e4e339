/*
 * Returns a Flow of BookSettings for a book id, taken directly from the BookRepository.
 */
package com.valnotra.reader.domain.usecase.book;

import com.valnotra.reader.domain.model.book.BookSettings;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class GetBookSettingsUseCase {
    private final BookRepository repository;

    public GetBookSettingsUseCase(BookRepository bookRepository) {
        Intrinsics.checkNotNullParameter(bookRepository, "");
        this.repository = bookRepository;
    }

    /**
     * Not a suspending call: it returns the Flow at once, and any work happens when the caller
     * collects it.
     */
    public final Flow<BookSettings> invoke(long j) {
        return this.repository.getBookSettings(j);
    }
}
