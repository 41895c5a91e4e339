/*
 * Text alignment choice. Gson writes each constant as its lowercase name, so DEFAULT becomes
 * "default" and JUSTIFY becomes "justify".
 */
package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookTextAlignment {
    @SerializedName("default")
    DEFAULT,
    @SerializedName("left")
    LEFT,
    @SerializedName("right")
    RIGHT,
    @SerializedName("center")
    CENTER,
    @SerializedName("justify")
    JUSTIFY
}
