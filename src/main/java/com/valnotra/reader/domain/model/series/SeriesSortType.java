/*
 * Series sort orders that Gson maps through SerializedName to a field and a direction joined by a
 * hyphen, such as "title-desc".
 */
package com.valnotra.reader.domain.model.series;

import com.google.gson.annotations.SerializedName;

public enum SeriesSortType {
    @SerializedName("added_at-asc")
    ADDED_AT_ASC,
    @SerializedName("added_at-desc")
    ADDED_AT_DESC,
    @SerializedName("title-asc")
    TITLE_ASC,
    @SerializedName("title-desc")
    TITLE_DESC
}
