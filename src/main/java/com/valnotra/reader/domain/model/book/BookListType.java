/*
 * Book list filter whose Gson names differ from some constant names; for example, CURRENT is
 * currently_reading and PLANNED is planned_to_read.
 */
package com.valnotra.reader.domain.model.book;

import com.google.gson.annotations.SerializedName;

public enum BookListType {
    @SerializedName("all")
    ALL,
    @SerializedName("favorites")
    FAVORITES,
    @SerializedName("currently_reading")
    CURRENT,
    @SerializedName("planned_to_read")
    PLANNED,
    @SerializedName("completed")
    COMPLETED
}
