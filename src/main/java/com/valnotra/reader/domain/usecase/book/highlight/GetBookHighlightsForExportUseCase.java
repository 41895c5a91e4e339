package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookHighlightExportFormat;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Get book highlights for export use case.
 */
public final class GetBookHighlightsForExportUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Get book highlights for export use case.
     *
     * @param repository the repository
     */
    public GetBookHighlightsForExportUseCase(final BookHighlightRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Invoke object.
     *
     * @param book       the book
     * @param format     the format
     * @param tag        the tag
     * @param completion the completion
     * @return the object
     */
    public final Object invoke(
            final Book book,
            final BookHighlightExportFormat format,
            final String tag,
            final Continuation<? super LiveData<Resource<File>>> completion
    ) {
        // This produces a File inside a Resource rather than highlight objects. The tag is passed
        // on as given, with no null or empty handling here. The Object is either the LiveData or
        // the suspension marker.
        return repository.getBookHighlightsForExport(book, format, tag, completion);
    }
}
