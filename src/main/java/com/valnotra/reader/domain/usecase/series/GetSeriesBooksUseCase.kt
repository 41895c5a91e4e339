/*
 * Builds a paged query of a Series' books by forwarding to SeriesRepository.getPagedSeriesBooks.
 */
package com.valnotra.reader.domain.usecase.series

import com.valnotra.reader.domain.model.series.GetSeriesBooksRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.repository.SeriesRepository

class GetSeriesBooksUseCase(
    private val repository: SeriesRepository,
) {

    /**
     * Not suspending, so it can be called outside a coroutine. A new default GetSeriesBooksRequest
     * is built when none is given.
     */
    operator fun invoke(
        series: Series,
        request: GetSeriesBooksRequest = GetSeriesBooksRequest(),
    ) = repository.getPagedSeriesBooks(
        series = series,
        request = request,
    )
}
