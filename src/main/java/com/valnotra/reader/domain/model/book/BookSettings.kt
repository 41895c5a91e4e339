/*
 * Carries settings for one book, identified by bookId, which defaults to 0.
 */
package com.valnotra.reader.domain.model.book

data class BookSettings(
  val bookId: Long = 0,
)
