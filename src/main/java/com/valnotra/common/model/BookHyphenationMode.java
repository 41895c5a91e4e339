/*
 * Hyphenation switch. Gson serializes the two constants as "on" and "off".
 */
package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookHyphenationMode {
    @SerializedName("on")
    ON,
    @SerializedName("off")
    OFF
}
