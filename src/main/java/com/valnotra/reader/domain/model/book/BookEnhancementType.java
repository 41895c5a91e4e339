/*
 * Gson maps these constants to "read_along", "video" and "interactive", the same text
 * BookEnhancementTypeConverter stores.
 */
package com.valnotra.reader.domain.model.book;

import com.google.gson.annotations.SerializedName;

public enum BookEnhancementType {
    @SerializedName("read_along")
    READ_ALONG,
    @SerializedName("video")
    VIDEO,
    @SerializedName("interactive")
    INTERACTIVE
}
