package com.valnotra.reader.bookshelf

/**
 * A part of the bookshelf home that has to be built again when it is shown next.
 */
enum class RefreshEvent {
    ALL_BOOKS,
    CURRENTLY_READING,
}
