/*
 * Book sort orders, each a field plus a direction. The Gson name joins the field key and asc or
 * desc with a hyphen, so ADDED_AT_DESC is written as added_at-desc. Sixteen constants cover eight
 * fields, each in both directions.
 */
package com.valnotra.reader.domain.model.book;

import com.google.gson.annotations.SerializedName;

public enum BookSortType {
    @SerializedName("relevance-asc")
    RELEVANCE_ASC,
    @SerializedName("relevance-desc")
    RELEVANCE_DESC,
    @SerializedName("added_at-asc")
    ADDED_AT_ASC,
    @SerializedName("added_at-desc")
    ADDED_AT_DESC,
    @SerializedName("created_at-asc")
    CREATED_AT_ASC,
    @SerializedName("created_at-desc")
    CREATED_AT_DESC,
    @SerializedName("last_read_at-asc")
    LAST_READ_AT_ASC,
    @SerializedName("last_read_at-desc")
    LAST_READ_AT_DESC,
    @SerializedName("author-asc")
    AUTHOR_ASC,
    @SerializedName("author-desc")
    AUTHOR_DESC,
    @SerializedName("title-asc")
    TITLE_ASC,
    @SerializedName("title-desc")
    TITLE_DESC,
    @SerializedName("reading_progress-asc")
    READING_PROGRESS_ASC,
    @SerializedName("reading_progress-desc")
    READING_PROGRESS_DESC,
    @SerializedName("file_size-asc")
    FILE_SIZE_ASC,
    @SerializedName("file_size-desc")
    FILE_SIZE_DESC
}
