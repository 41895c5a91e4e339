/*
 * Orientation setting, which Gson keeps as "any", "portrait" or "landscape".
 */
package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookOrientationMode {
    @SerializedName("any")
    ANY,
    @SerializedName("portrait")
    PORTRAIT,
    @SerializedName("landscape")
    LANDSCAPE
}
