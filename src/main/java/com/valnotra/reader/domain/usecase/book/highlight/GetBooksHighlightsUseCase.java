package com.valnotra.reader.domain.usecase.book.highlight;

import com.valnotra.reader.domain.model.book.BooksHighlight;
import com.valnotra.reader.domain.model.request.GetBookHighlightsRequest;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;

import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Get books highlights use case.
 */
public final class GetBooksHighlightsUseCase {

    private final BookHighlightRepository repository;

    /**
     * Instantiates a new Get books highlights use case.
     *
     * @param repository the repository
     */
    public GetBooksHighlightsUseCase(final BookHighlightRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "");
        this.repository = repository;
    }

    /**
     * Invoke flow.
     *
     * @param request the request
     * @return the flow
     */
    public final Flow<PagingData<BooksHighlight>> invoke(final GetBookHighlightsRequest request) {
        // Only the request is checked. This is not suspend-style: it returns a flow of PagingData
        // for page-by-page loading instead of a single LiveData.
        Intrinsics.checkNotNullParameter(request, "");
        return repository.getPagedBooksHighlights(request);
    }
}
