/*
 * Hands callers the book font as a Flow by forwarding straight to BookRepository.getBookFont, with
 * no mapping; the constructor rejects a null repository.
 */
package com.valnotra.reader.domain.usecase.book;

import com.valnotra.reader.domain.model.book.BookFont;
import com.valnotra.reader.domain.repository.book.BookRepository;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class GetBookFontUseCase {
    private final BookRepository repository;

    public GetBookFontUseCase(BookRepository bookRepository) {
        Intrinsics.checkNotNullParameter(bookRepository, "");
        this.repository = bookRepository;
    }

    public final Flow<BookFont> invoke() {
        return repository.getBookFont();
    }
}
