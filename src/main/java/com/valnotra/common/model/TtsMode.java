package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum TtsMode {
    @SerializedName("on")
    ON,
    @SerializedName("off")
    OFF
}
