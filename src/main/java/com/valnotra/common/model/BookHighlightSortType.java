/*
 * Highlight order by progress or by date, each ascending or descending. Gson uses the lowercase
 * names, for example "date_desc".
 */
package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookHighlightSortType {
    @SerializedName("progress_asc")
    PROGRESS_ASC,
    @SerializedName("progress_desc")
    PROGRESS_DESC,
    @SerializedName("date_asc")
    DATE_ASC,
    @SerializedName("date_desc")
    DATE_DESC
}
