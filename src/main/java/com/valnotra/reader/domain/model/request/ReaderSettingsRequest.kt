/*
 * Holds a reader's display, layout and audio preferences as a request body that Gson turns into
 * JSON. Each property is nullable and defaults to null, so a caller fills in only the settings it
 * means to send, and Gson's default configuration leaves null fields out of the output. The
 * SerializedName annotations fix the JSON keys as snake_case, and several keys differ from the
 * Kotlin names, such as viewDirection to direction, audioRate to playback_speed and
 * enabledAutoplayMode to auto_turn_pages.
 */
package com.valnotra.reader.domain.model.request

import com.valnotra.common.model.BookFontStyle
import com.valnotra.common.model.TapZones
import com.google.gson.annotations.SerializedName
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookOrientationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.BookViewDirection

/**
 * For example, ReaderSettingsRequest(lineHeight = 1.5) serializes under default Gson to
 * {"line_height":1.5}. creationToken is the only var, so it can be set after construction, while
 * every other field needs copy() to change.
 */
public data class ReaderSettingsRequest(
    @SerializedName(value = "font_family")
    val fontFamily: String? = null,
    @SerializedName(value = "font_style")
    val fontStyle: BookFontStyle? = null,
    @SerializedName(value = "name")
    val name: String? = null,
    @SerializedName(value = "direction")
    val viewDirection: BookViewDirection? = null,
    @SerializedName(value = "scrolling_view")
    val isScrollView: Boolean? = null,
    @SerializedName(value = "two_columns")
    val isTwoColumnMode: Boolean? = null,
    @SerializedName(value = "line_height")
    val lineHeight: Double? = null,
    @SerializedName(value = "scale")
    val scaleFactor: Double? = null,
    @SerializedName(value = "color_scheme")
    val colorScheme: String? = null,
    @SerializedName(value = "text_color")
    val textColor: String? = null,
    @SerializedName(value = "background_color")
    val backgroundColor: String? = null,
    @SerializedName(value = "link_color")
    val linkColor: String? = null,
    @SerializedName(value = "page_animation")
    val pageAnimationMode: BookAnimationMode? = null,
    @SerializedName(value = "vertical_margin")
    val verticalMargin: Int? = null,
    @SerializedName(value = "horizontal_margin")
    val horizontalMargin: Int? = null,
    @SerializedName(value = "screen_orientation")
    val orientationMode: BookOrientationMode? = null,
    @SerializedName(value = "text_alignment")
    val textAlignment: BookTextAlignment? = null,
    @SerializedName(value = "playback_speed")
    val audioRate: Double? = null,
    @SerializedName(value = "auto_turn_pages")
    val enabledAutoplayMode: Boolean? = null,
    @SerializedName(value = "text_to_speech")
    val enabledTts: Boolean? = null,
    @SerializedName(value = "hyphenation")
    val hyphenation: Boolean? = null,
    @SerializedName(value = "paragraph_spacing")
    val paragraphSpacing: Double? = null,
    @SerializedName(value = "tap_zones")
    val tapZones: TapZones? = null,
    @SerializedName(value = "creation_token")
    var creationToken: String? = null
)
