package com.valnotra.reader.domain.usecase.book.highlight;

import androidx.lifecycle.LiveData;

import com.valnotra.common.model.BookHighlightExportFormat;
import com.valnotra.reader.domain.model.Resource;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Get book highlights export formats use case.
 */
public final class GetBookHighlightsExportFormatsUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Get book highlights export formats use case.
     *
     * @param repository the repository
     */
    public GetBookHighlightsExportFormatsUseCase(final BookHighlightRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Invoke object.
     *
     * @param completion the completion
     * @return the object
     */
    public final Object invoke(final Continuation<? super LiveData<Resource<List<BookHighlightExportFormat>>>> completion) {
        // Only the continuation is taken. The Object is either the LiveData of formats or the
        // suspension marker. The format argument of the export use case has this element type.
        return repository.getBookHighlightsExportFormats(completion);
    }
}
