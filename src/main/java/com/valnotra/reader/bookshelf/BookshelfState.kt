/*
 * Holds the bookshelf screen's UI state as one immutable data class. Every field has a default, so
 * BookshelfState() is a valid empty starting state.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.bookshelf.views.PagingUiState
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.Key
import com.valnotra.reader.domain.model.user.User
import java.util.HashMap
import com.valnotra.reader.domain.session.ConnectionMode
import app.EinkConfiguration

data class BookshelfState(
    val localBooksMap: HashMap<Key, Book> = hashMapOf(),
    val updatedBooksMap: HashMap<Key, Book> = hashMapOf(),
    val booksListName: String = "",
    val booksSortName: String = "",
    val isSearching: Boolean = false,
    val dataMode: ConnectionMode = ConnectionMode.ONLINE,
    val einkConfig: EinkConfiguration = EinkConfiguration(),
    val withCurrentlyReadingLabel: Boolean = true,
    val user: User? = null,
    val uiState: PagingUiState = PagingUiState(),
)
