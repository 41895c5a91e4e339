package com.valnotra.reader.domain.usecase.book;

import com.valnotra.reader.domain.model.book.BookFont;
import com.valnotra.reader.domain.repository.book.BookRepository;

import o.Flow;
import o.ParamChecks;

/**
 * Hands the repository's Flow straight back; nothing runs until a caller collects it.
 */
public final class GetBookFontUseCase {
    private final BookRepository repository;

    public GetBookFontUseCase(BookRepository bookRepository) {
        ParamChecks.checkParam(bookRepository,  "");
        this.repository = bookRepository;
    }

    public final Flow<BookFont> invoke() {
        return repository.getBookFont();
    }
}
