/*
 * Offers two ways to query series through SeriesRepository.getPagedSeries: a non-suspending call
 * taking only a request, and a suspending call that also takes a page.
 */
package com.valnotra.reader.domain.usecase.series

import com.valnotra.reader.domain.model.series.GetSeriesRequest
import com.valnotra.reader.domain.repository.SeriesRepository

class GetSeriesUseCase(private val repository: SeriesRepository) {

    operator fun invoke(
        request: GetSeriesRequest = GetSeriesRequest(),
    ) = repository.getPagedSeries(request = request)

    /**
     * Suspending counterpart that forwards page (default 0) with the request. It can only run
     * inside a coroutine.
     */
    suspend operator fun invoke(
        page: Int = 0,
        request: GetSeriesRequest = GetSeriesRequest(),
    ) = repository.getPagedSeries(page = page, request = request)
}
