/*
 * Models a book font as a parcelable value that derives file keys, CSS-style face settings and an
 * inline data URI from its name, extension, style and type. Keys take the form lowercase name,
 * underscore, lowercase style name. data resolves the font stream through the type's custom and
 * app flags and Base64-encodes the bytes. Parceling writes the fields in a fixed order, putting a
 * 0/1 flag before each nullable enum, and CREATOR reads them back in that same order.
 */
package com.valnotra.reader.epub.core

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.valnotra.common.model.BookFontExtension
import com.valnotra.common.model.BookFontStyle
import com.valnotra.reader.epub.core.font.EpubBookFontCreationFactory
import o.HorizontalWidgetRun1
import o.isScrollable
import o.resolveAnchoredChildGravity

data class EpubBookFont(
    var name: String? = null,
    var path: String? = null,
    var extension: BookFontExtension? = null,
    var style: BookFontStyle? = null,
    var type: HorizontalWidgetRun1 = HorizontalWidgetRun1.APP
): Parcelable {
    /**
     * A null style counts as REGULAR, so name "Serif" with no style gives "serif_regular".
     */
    fun fullPath() = path(styleOrRegular())

    fun mimeType(): String? = when (extension) {
        BookFontExtension.TTF -> "application/x-font-ttf"
        BookFontExtension.OTF -> "application/x-font-opentype"
        else -> null
    }

    fun validFontName() = !name.isNullOrBlank()

    fun validFontStyle() = style != null

    private fun styleOrRegular() = style ?: BookFontStyle.REGULAR

    /**
     * Only ITALIC, BOLD and BOLD_ITALIC change the "normal" defaults. The path follows fallback
     * when one is given, so style BOLD with fallback REGULAR on "Lora" gives weight "bold", style
     * "normal" and path "lora_regular".
     */
    fun createConfiguration(style: BookFontStyle, fallback: BookFontStyle? = null): EpubFontConfiguration {
        var fontWeightStr = "normal"
        var fontStyleStr = "normal"
        when (style) {
            BookFontStyle.ITALIC -> {
                fontStyleStr = "italic"
            }
            BookFontStyle.BOLD -> {
                fontWeightStr = "bold"
            }
            BookFontStyle.BOLD_ITALIC -> {
                fontWeightStr = "bold"
                fontStyleStr = "italic"
            }
            else -> {}
        }
        val path = path(fallback ?: style)

        return EpubFontConfiguration(
            fontWeightStr,
            fontStyleStr,
            path
        )
    }

    /**
     * A null name renders as the text "null" in the template, giving keys like "null_bold".
     */
    fun path(style: BookFontStyle) = "${name?.lowercase()}_${style.name.lowercase()}"

    /**
     * The result has the form "data:font/ttf;base64,<bytes>", where the subtype is the lowercased
     * extension name.
     */
    fun data(context: Context): String {
        val extName = extension?.name?.lowercase()

        val inputStream = resolveAnchoredChildGravity.asInterface(
            context,
            fullPath(),
            path,
            type.custom(),
            type.app()
        )
        // NO_WRAP keeps line breaks out of the encoded text, so the URI stays on one line.
        val data = Base64.encodeToString(isScrollable.getDefaultImpl(inputStream), Base64.NO_WRAP)

        return "data:font/$extName;base64,$data"
    }

    companion object {
        fun convert(context: Context, path: String? = null, style: BookFontStyle? = null) =
            EpubBookFontCreationFactory.create(
                context,
                path,
                style
            )

        @JvmField
        val CREATOR: Parcelable.Creator<EpubBookFont>  = object : Parcelable.Creator<EpubBookFont> {
            override fun createFromParcel(source: Parcel): EpubBookFont {
                return EpubBookFont(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else BookFontExtension.valueOf(source.readString()),
                    if (source.readInt() == 0) null else BookFontStyle.valueOf(source.readString()),
                    HorizontalWidgetRun1.valueOf(source.readString())
                )
            }

            override fun newArray(size: Int): Array<EpubBookFont?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel field for field, or every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(path)
        if (extension == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(extension!!.name)
        }
        if (style == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(style!!.name)
        }
        dest.writeString(type.name)
    }
}
