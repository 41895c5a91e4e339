/*
 * Whether a book is shown as pages or as a scroll. Gson stores "page" or "scroll".
 */
package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookViewMode {
    @SerializedName("page")
    PAGE,
    @SerializedName("scroll")
    SCROLL
}
