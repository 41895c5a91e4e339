/*
 * Keeps books grouped by source type and keyed by localId, and publishes the whole grouping
 * through a shared flow that replays its latest value. Every public change (reset or either emit)
 * first mutates booksBySourceMap and then calls emitInternal. emitInternal sends copies of the
 * outer and inner maps, so an emitted value does not change when the maps are edited afterwards. A
 * single book with a null localId is silently ignored, while a list containing one throws.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.model.book.Book
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Collections

class BooksDataChannel {

    // Replays the latest snapshot to new collectors
    private val _localBooksFlow = MutableSharedFlow<HashMap<SourceType, HashMap<Long, Book>>>(replay = 1)
    val localBooksFlow = _localBooksFlow.asSharedFlow()

    private val booksBySourceMap: HashMap<SourceType, HashMap<Long, Book>> = HashMap()

    /**
     * A null type clears every source. A given type empties its inner map but keeps its key. A
     * snapshot is emitted either way.
     */
    suspend fun reset(type: SourceType? = null) {
        if (type != null) {
            booksBySourceMap[type]?.clear()
        } else {
            booksBySourceMap.clear()
        }

        emitInternal()
    }

    suspend fun emit(type: SourceType, book: Book) {
        if (book.localId != null) {
            booksBySourceMap[type] = addBook(type, book)
            emitInternal()
        }
    }

    /**
     * Merges into the stored map rather than replacing it: existing books stay, and a book with an
     * already-present localId overwrites the earlier entry.
     */
    suspend fun emit(type: SourceType, books: List<Book>) {
        booksBySourceMap[type] = addBooks(type, books)
        emitInternal()
    }

    private fun addBook(type: SourceType, book: Book): HashMap<Long, Book> {
        val books = Collections.singletonList(book)
        return addBooks(type, books)
    }

    /**
     * Creates the inner map on first use for a type. Throws NullPointerException from the !! if
     * any book has a null localId, before anything is merged.
     */
    fun addBooks(type: SourceType, books: List<Book>): HashMap<Long, Book> {
        var bookMap = booksBySourceMap[type]
        if (bookMap == null) {
            bookMap = HashMap()
            booksBySourceMap[type] = bookMap
        }

        val mappedBooks = books.associateBy(
            keySelector = { it.localId!! },
            valueTransform = { it }
        )

        bookMap.putAll(mappedBooks)

        return bookMap
    }

    private suspend fun emitInternal() {
        // Copies both levels of map, so collectors never share the mutable maps. The Book objects
        // themselves are passed along as they are.
        _localBooksFlow.emit(HashMap(booksBySourceMap.mapValues { HashMap(it.value) }))
    }

    enum class SourceType {
        BASE,
        BOOKSHELF,
        SERIES,
        HIGHLIGHTS
    }
}
