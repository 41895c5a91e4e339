/*
 * Declares an empty final class with no fields or methods.
 */
package com.valnotra.reader.bookshelf.series;

public final class BookshelfSeriesEpoxyControllerKt {}
