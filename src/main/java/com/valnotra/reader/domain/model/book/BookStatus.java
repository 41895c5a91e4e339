/*
 * States a book can be in: downloading, uploading, added, error, none, deleted, a local file or
 * marked as read. Gson uses the snake_case names, such as local_file.
 */
package com.valnotra.reader.domain.model.book;

import com.google.gson.annotations.SerializedName;

public enum BookStatus {
    @SerializedName("downloading")
    DOWNLOADING,
    @SerializedName("uploading")
    UPLOADING,
    @SerializedName("added")
    ADDED,
    @SerializedName("error")
    ERROR,
    @SerializedName("none")
    NONE,
    @SerializedName("deleted")
    DELETED,
    @SerializedName("local_file")
    LOCAL_FILE,
    @SerializedName("marked_as_read")
    MARKED_AS_READ
}
