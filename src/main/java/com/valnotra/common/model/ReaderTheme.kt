package com.valnotra.common.model

import com.google.gson.annotations.SerializedName

enum class ReaderTheme {
    @SerializedName("white")
    WHITE,
    @SerializedName("sepia")
    SEPIA,
    @SerializedName("light_gray")
    LIGHT_GRAY,
    @SerializedName("gray")
    GRAY,
    @SerializedName("black")
    BLACK,
    @SerializedName("custom")
    CUSTOM;

    companion object {
        // The API names a theme by its color scheme, the lower-case constant name
        @JvmStatic
        fun fromColorScheme(colorScheme: String?): ReaderTheme? = entries.firstOrNull { it.name.equals(colorScheme, ignoreCase = true) }

        @JvmStatic
        fun toColorScheme(theme: ReaderTheme?): String? = theme?.name?.lowercase()
    }
}
