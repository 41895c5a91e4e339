/*
 * Looks up a book highlight by delegating straight to the highlight repository, with no logic of
 * its own. Seen from Java, invoke is a Kotlin suspend function: it takes a Continuation and
 * returns either a LiveData of the matching highlight or the coroutine suspension marker.
 */
package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.common.model.BookHighlight;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetBookHighlightByOffsetsUseCase {
    private final BookHighlightRepository repository;

    public GetBookHighlightByOffsetsUseCase(BookHighlightRepository bookHighlightRepository) {
        Intrinsics.checkNotNullParameter(bookHighlightRepository, "");
        this.repository = bookHighlightRepository;
    }

    /**
     * The second parameter is a full BookHighlight despite its offsets name, and it is passed
     * through unchanged.
     */
    public final Object invoke(Book book, BookHighlight bookHighlightOffsets, Continuation<? super LiveData<BookHighlight>> continuation) {
        return this.repository.getBookHighlightByOffsets(book, bookHighlightOffsets, continuation);
    }
}
