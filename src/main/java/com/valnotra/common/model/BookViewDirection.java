/*
 * Book view direction. Gson stores the three values as "ltr", "rtl" and "none" instead of the
 * constant names.
 */
package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookViewDirection {
    @SerializedName("ltr")
    LTR,
    @SerializedName("rtl")
    RTL,
    @SerializedName("none")
    NONE
}
