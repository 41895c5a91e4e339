/*
 * Holds one book decoded from JSON by Gson, with each property bound to its key through
 * @SerializedName. Several keys differ from the property names: "format" fills bookType, "type"
 * fills contentType, "lists" fills listTypes and "download_size" fills size. Only id is required.
 * Every other property defaults to null, and the timestamps stay as unparsed strings.
 */
package com.valnotra.reader.domain.model.response

import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookCover
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookPermissions
import com.valnotra.reader.domain.model.book.BookSource
import com.valnotra.reader.domain.model.bookshelf.BookshelfResponse
import com.valnotra.reader.domain.model.series.SeriesResponse
import com.google.gson.annotations.SerializedName
import com.valnotra.reader.domain.model.book.BookContentType
import com.valnotra.reader.domain.model.book.BookEnhancementType
import com.valnotra.reader.domain.model.book.BookType

/**
 * The properties are var, so callers can change a decoded instance in place. The generated equals,
 * hashCode and copy still cover every constructor property, even though toString is overridden
 * below. The lists are nullable, so a missing key gives null rather than an empty list.
 */
data class BookResponse(
    @SerializedName("id")
    var id: Long,

    @SerializedName("number")
    var number: Long? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("summary")
    var summary: String? = null,

    @SerializedName("language")
    var language: String? = null,

    @SerializedName("cover")
    var cover: BookCover? = null,

    @SerializedName("categories")
    var categories: List<BookCategory>? = null,

    @SerializedName("tags")
    var tags: List<String>? = null,

    @SerializedName("authors")
    var authors: List<BookAuthor>? = null,

    @SerializedName("series")
    var series: List<SeriesResponse>? = null,

    @SerializedName("lists")
    var listTypes: List<BookListType>? = null,

    @SerializedName("format")
    var bookType: BookType? = null,

    @SerializedName("type")
    var contentType: BookContentType? = null,

    @SerializedName("download_size")
    var size: Long? = null,

    @SerializedName("last_read_at")
    var lastReadAt: String? = null,

    @SerializedName("expires_at")
    var expiresAt: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("added_at")
    var addedAt: String? = null,

    @SerializedName("permissions")
    var permissions: BookPermissions? = null,

    @SerializedName("creation_token")
    var creationToken: String? = null,

    @SerializedName("reading_position")
    var readingPosition: BookPositionResponse? = null,

    @SerializedName("bookshelves")
    var bookshelves: List<BookshelfResponse>? = null,

    @SerializedName("bookshelf_book_id")
    var bookshelfBookId: Long? = null,

    @SerializedName("enhancement_type")
    var enhancementType: BookEnhancementType? = null,
    @SerializedName("source")
    var source: BookSource? = null
) {
    // Replaces the generated toString and prints only id, title, number and summary, so authors,
    // permissions, creationToken and the other properties stay out of logs. Example: with id 7 and
    // title Dune, it gives BookResponse(id=7, title=Dune, number=null, summary=null).
    override fun toString(): String {
        return "BookResponse(id=$id, title=$title, number=$number, summary=$summary)"
    }
}
