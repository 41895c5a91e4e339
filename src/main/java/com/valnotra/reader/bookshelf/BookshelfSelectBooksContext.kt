/*
 * Records what the select-books screen was opened for, either a bookshelf or a series, and wraps
 * it so it can be passed as a Parcelable argument.
 */
package com.valnotra.reader.bookshelf

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BookshelfSelectBooksContext : Parcelable {

    @Parcelize
    data class Bookshelf(
        val bookshelf: com.valnotra.reader.domain.model.bookshelf.Bookshelf
    ) : BookshelfSelectBooksContext

    @Parcelize
    data class Series(
        val series: com.valnotra.reader.domain.model.series.Series
    ) : BookshelfSelectBooksContext
}
