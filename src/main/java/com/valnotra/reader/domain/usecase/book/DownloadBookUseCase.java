/*
 * Gives three overloaded download steps on one BookRepository: a plain download and a DRM
 * download, both of which return a Long through the continuation, and a handler that takes a long,
 * a string and a BookStatus. The first two pass the repository result through unchanged, while the
 * third keeps only suspension and otherwise reports Unit.
 */
package com.valnotra.reader.domain.usecase.book;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookStatus;
import com.valnotra.reader.domain.model.request.DownloadDrmBookRequest;
import com.valnotra.reader.domain.repository.book.BookRepository;

import java.io.UnsupportedEncodingException;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DownloadBookUseCase {
    private final BookRepository repository;

    public DownloadBookUseCase(BookRepository bookRepository) {
        // A null repository throws here, so every overload can use the field without a check.
        Intrinsics.checkNotNullParameter(bookRepository, "");
        this.repository = bookRepository;
    }

    public final Object invoke(Book book, Continuation<? super Long> continuation) {
        return this.repository.downloadBook(book, continuation);
    }

    /**
     * Declares UnsupportedEncodingException, so callers of this overload must handle it.
     */
    public final Object invoke(Book book, DownloadDrmBookRequest downloadDrmBookRequest, Continuation<? super Long> continuation) throws UnsupportedEncodingException {
        return this.repository.downloadDrmBook(book, downloadDrmBookRequest, continuation);
    }

    public final Object invoke(long j, String str, BookStatus bookStatus, Continuation<? super Unit> continuation) {
        Object handleDownloadedBook = this.repository.handleDownloadedBook(j, str, bookStatus, continuation);
        // If the repository call suspends, the marker is returned so the caller suspends too; any
        // other return value is dropped and Unit.INSTANCE is returned.
        return handleDownloadedBook == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? handleDownloadedBook : Unit.INSTANCE;
    }
}
