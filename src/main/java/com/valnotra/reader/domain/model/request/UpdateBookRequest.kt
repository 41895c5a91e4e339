/*
 * Gathers optional edits to a book's metadata, bookshelves, list types and series indexes into one
 * object for Gson to serialize.
 */
package com.valnotra.reader.domain.model.request

import com.valnotra.reader.domain.model.book.BookListType
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null; only bookshelfIds and listTypes are var, so only they can be
 * reassigned after construction, and coverFilePath alone has no SerializedName key.
 */
data class UpdateBookRequest(

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("summary")
	val summary: String? = null,

	@SerializedName("language")
	val language: String? = null,

	@SerializedName("authors")
	val authors: List<String>? = null,

	@SerializedName("tags")
	val tags: List<String>? = null,

	@SerializedName("category_ids")
	val categoryIds: List<Long>? = null,

	@SerializedName("bookshelf_ids")
	var bookshelfIds: List<Long>? = null,

	@SerializedName("lists")
	var listTypes: List<BookListType>? = null,

	@SerializedName("series")
	val seriesIndexes: List<UpdateBookSeriesIndexRequest>? = null,

	val coverFilePath: String? = null
)
