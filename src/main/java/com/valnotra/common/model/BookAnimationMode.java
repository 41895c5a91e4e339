/*
 * Book animation setting that Gson reads and writes as "none" or "slide", not as the constant
 * names.
 */
package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookAnimationMode {
    @SerializedName("none")
    NONE,
    @SerializedName("slide")
    SLIDE
}
