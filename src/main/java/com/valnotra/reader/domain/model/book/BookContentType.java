/*
 * Gson reads and writes these constants as "book" and "article".
 */
package com.valnotra.reader.domain.model.book;

import com.google.gson.annotations.SerializedName;

public enum BookContentType {
    @SerializedName("book")
    BOOK,
    @SerializedName("article")
    ARTICLE
}
