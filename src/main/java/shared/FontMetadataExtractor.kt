package shared

import com.valnotra.common.model.BookFontExtension
import com.valnotra.common.model.BookFontStyle
import java.io.File
import o.FontMetadata
import org.apache.fontbox.ttf.NamingTable
import org.apache.fontbox.ttf.OTFParser
import org.apache.fontbox.ttf.TTFParser
import org.apache.fontbox.ttf.TrueTypeCollection

/**
 * Reads a font file's family name and style from its "name" table (through fontbox; the first font
 * of a collection), and its extension from the file name. Throws when the file is not a font it can
 * read, so FontRepositoryImpl skips or refuses it.
 */
class FontMetadataExtractor {

    fun extract(filePath: String): FontMetadata {
        val file = File(filePath)
        val extension = BookFontExtension.valueOf(file.extension.uppercase())
        var naming: NamingTable? = null
        when (extension) {
            BookFontExtension.TTC -> TrueTypeCollection(file).use { fonts -> fonts.processAllFonts { if (naming == null) naming = it.naming } }
            BookFontExtension.OTF -> OTFParser().parse(file).use { naming = it.naming }
            else -> TTFParser().parse(file).use { naming = it.naming }
        }
        val familyName = naming?.fontFamily ?: throw IllegalArgumentException("Font has no family name")
        val subfamily = naming?.fontSubFamily.orEmpty().lowercase()
        val bold = "bold" in subfamily
        val italic = "italic" in subfamily || "oblique" in subfamily
        val style = when {
            bold && italic -> BookFontStyle.BOLD_ITALIC
            bold -> BookFontStyle.BOLD
            italic -> BookFontStyle.ITALIC
            else -> BookFontStyle.REGULAR
        }
        return FontMetadata(familyName, style, extension)
    }
}
