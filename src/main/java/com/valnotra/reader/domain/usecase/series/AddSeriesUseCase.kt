/*
 * Hands an add-series request, with an optional existing Series, to SeriesRepository.addSeries and
 * returns its result.
 */
package com.valnotra.reader.domain.usecase.series

import com.valnotra.reader.domain.model.series.AddSeriesRequest
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.repository.SeriesRepository

class AddSeriesUseCase(
    private val repository: SeriesRepository,
) {

    /**
     * Since series has a default but precedes request, leaving series out requires naming request.
     */
    suspend operator fun invoke(
        series: Series? = null,
        request: AddSeriesRequest,
    ) = repository.addSeries(
        series = series,
        request = request,
    )
}
