package com.valnotra.common.model.theme;

import com.google.gson.annotations.SerializedName;

public enum SystemThemeType {
    @SerializedName("light")
    LIGHT,
    @SerializedName("dark")
    DARK
}
