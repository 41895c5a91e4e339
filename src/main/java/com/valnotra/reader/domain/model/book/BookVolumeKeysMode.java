/*
 * Whether volume keys turn pages or do nothing, with the Gson names page_turn and none.
 */
package com.valnotra.reader.domain.model.book;

import com.google.gson.annotations.SerializedName;

public enum BookVolumeKeysMode {
    @SerializedName("page_turn")
    PAGE_TURN,
    @SerializedName("none")
    NONE
}
