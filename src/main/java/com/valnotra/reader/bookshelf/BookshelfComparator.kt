package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.model.bookshelf.Bookshelf

/** Orders shelves by name, case-insensitive (as BookshelfViewModel sorts them), then by id. */
val COMPARATOR: Comparator<Bookshelf> =
    compareBy<Bookshelf, String>(String.CASE_INSENSITIVE_ORDER) { it.name }
        .thenBy { it.externalId ?: it.localId }
