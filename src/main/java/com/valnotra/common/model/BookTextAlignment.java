package com.valnotra.common.model;

import com.google.gson.annotations.SerializedName;

public enum BookTextAlignment {
    @SerializedName("default")
    DEFAULT
}
