package com.valnotra.reader.domain.model.book

/**
 * Identity of a book in the maps of local and updated books: see [Book.idKey].
 */
data class Key(val externalId: Long?, val uploadId: String?)
