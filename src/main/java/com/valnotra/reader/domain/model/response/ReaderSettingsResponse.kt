/*
 * Carries one saved reader settings profile as received from the server: Gson maps each snake_case
 * JSON key named in @SerializedName onto the matching property, so renaming a Kotlin property is
 * safe but changing an annotation string breaks parsing. The profile spans text layout, colors,
 * page turning, screen orientation, tap zones and audio playback, identified by id with a separate
 * updatedAt stamp.
 */
package com.valnotra.reader.domain.model.response

import com.valnotra.common.model.BookFontStyle
import com.valnotra.common.model.TapZones
import com.google.gson.annotations.SerializedName
import com.valnotra.common.model.BookOrientationMode
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.BookViewDirection

/**
 * Every property except id is nullable and defaults to null, so an instance built in code needs
 * only an id and callers must treat null as not set rather than as a value. Colors, the scheme and
 * updatedAt stay raw strings here, so any format checks or parsing happen where they are read.
 */
data class ReaderSettingsResponse(

    @SerializedName("id")
    val id: Long,

    @SerializedName("font_family")
    val fontFamily: String? = null,

    @SerializedName("font_style")
    val fontStyle: BookFontStyle? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("direction")
    val viewDirection: BookViewDirection? = null,

    @SerializedName("scrolling_view")
    val isScrollView: Boolean? = null,

    @SerializedName("two_columns")
    val isTwoColumnMode: Boolean? = null,

    @SerializedName("line_height")
    val lineHeight: Double? = null,

    @SerializedName("scale")
    val scaleFactor: Double? = null,

    @SerializedName("color_scheme")
    val colorScheme: String? = null,

    @SerializedName("text_color")
    val textColor: String? = null,

    @SerializedName("background_color")
    val backgroundColor: String? = null,

    @SerializedName("link_color")
    val linkColor: String? = null,

    @SerializedName("page_animation")
    val pageAnimationMode: BookAnimationMode? = null,

    @SerializedName("vertical_margin")
    val verticalMargin: Int? = null,

    @SerializedName("horizontal_margin")
    val horizontalMargin: Int? = null,

    @SerializedName("screen_orientation")
    val orientationMode: BookOrientationMode? = null,

    @SerializedName("text_alignment")
    val textAlignment: BookTextAlignment? = null,

    @SerializedName("playback_speed")
    val audioRate: Double? = null,

    @SerializedName("auto_turn_pages")
    val enabledAutoplayMode: Boolean? = null,

    @SerializedName("text_to_speech")
    val enabledTts: Boolean? = null,

    @SerializedName("hyphenation")
    val hyphenation: Boolean? = null,

    @SerializedName("paragraph_spacing")
    val paragraphSpacing: Double? = null,

    @SerializedName("tap_zones")
    val tapZones: TapZones? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null
)
