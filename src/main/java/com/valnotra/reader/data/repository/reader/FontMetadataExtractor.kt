package com.valnotra.reader.data.repository.reader

import com.valnotra.common.model.BookFontExtension
import com.valnotra.common.model.BookFontStyle
import java.io.File
import java.io.RandomAccessFile
import o.FontMetadata

/**
 * Reads a font file's family name and style from its OpenType/TrueType "name" table (the first
 * font of a collection), and its extension from the file name. Throws when the file is not a font
 * it can read, so FontRepositoryImpl skips or refuses it.
 */
class FontMetadataExtractor {

    fun extract(filePath: String): FontMetadata {
        val extension = BookFontExtension.valueOf(File(filePath).extension.uppercase())
        RandomAccessFile(filePath, "r").use { file ->
            var base = 0L
            // A collection ("ttcf") lists the offsets of its fonts after a 12-byte header.
            if (file.readInt() == 0x74746366) {
                file.seek(12)
                base = file.readInt().toLong() and 0xffffffffL
            }
            file.seek(base + 4)
            val numTables = file.readUnsignedShort()
            for (i in 0 until numTables) {
                file.seek(base + 12 + 16L * i)
                val tag = file.readInt()
                file.skipBytes(4)
                if (tag == 0x6e616d65) return readNameTable(file, file.readInt().toLong() and 0xffffffffL, extension)
            }
        }
        throw IllegalArgumentException("No name table in $filePath")
    }

    private fun readNameTable(file: RandomAccessFile, offset: Long, extension: BookFontExtension): FontMetadata {
        file.seek(offset + 2)
        val count = file.readUnsignedShort()
        val stringOffset = offset + file.readUnsignedShort()
        val names = HashMap<Int, String>()
        for (i in 0 until count) {
            file.seek(offset + 6 + 12L * i)
            val platformId = file.readUnsignedShort()
            file.skipBytes(4)
            val nameId = file.readUnsignedShort()
            val length = file.readUnsignedShort()
            val start = file.readUnsignedShort()
            // 1 family, 2 subfamily; 16 and 17 are their typographic forms, preferred when present
            if (nameId !in setOf(1, 2, 16, 17) || names.containsKey(nameId)) continue
            val bytes = ByteArray(length)
            file.seek(stringOffset + start)
            file.readFully(bytes)
            // Macintosh names are single-byte, Unicode and Windows ones UTF-16BE
            names[nameId] = String(bytes, if (platformId == 1) Charsets.ISO_8859_1 else Charsets.UTF_16BE)
        }
        val familyName = names[16] ?: names[1] ?: throw IllegalArgumentException("Font has no family name")
        val subfamily = (names[17] ?: names[2]).orEmpty().lowercase()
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
