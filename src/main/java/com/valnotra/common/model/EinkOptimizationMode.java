/*
 * E-ink optimization switch, which Gson keeps as "on" or "off".
 */
package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum EinkOptimizationMode {
    @SerializedName("on")
    ON,
    @SerializedName("off")
    OFF
}
