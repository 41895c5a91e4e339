/*
 * Holds one named set of reader display and playback preferences as public mutable fields,
 * covering font, layout, theme colors, margins, audio rate, text-to-speech and tap zones. Identity
 * rests on localId and name: equals and hashCode read only those two, while toString prints every
 * field in declaration order. All construction runs through one private constructor. The public
 * constructor with a trailing int mask nulls the selected arguments before delegating, and the
 * no-argument constructor passes a mask that nulls them all. No constructor fills
 * resolvedFontFamily, so it stays null until it is assigned directly.
 */
package com.valnotra.reader.domain.model.reader;

import com.valnotra.common.model.BookFontStyle;
import com.valnotra.common.model.BookParagraphSpacing;
import com.valnotra.common.model.TapZones;
import com.valnotra.common.model.BookAnimationMode;
import com.valnotra.common.model.BookHyphenationMode;
import com.valnotra.common.model.BookOrientationMode;
import com.valnotra.common.model.BookTextAlignment;
import com.valnotra.common.model.BookViewDirection;
import com.valnotra.common.model.BookViewMode;
import com.valnotra.common.model.MediaOverlayAutoplayMode;
import com.valnotra.common.model.ReaderTheme;
import com.valnotra.common.model.TtsMode;
import com.valnotra.reader.domain.model.book.BookColumnMode;

import app.BookFontFamily;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings record for the reader. Equality and hash use only localId and name, so two objects with
 * different display settings can still be equal.
 */
public final class ReaderSettings {
    /**
     * Together with name, this forms the whole identity used by equals and hashCode. Changing
     * either after the object is placed in a HashSet or used as a HashMap key leaves it in the
     * wrong bucket, so lookups no longer find it.
     */
    public Long localId;
    public Long externalId;
    /**
     * This is the second half of identity. Two settings with the same localId but different names
     * are unequal, and two null names count as equal.
     */
    public String name;
    public String fontFamily;
    /**
     * No constructor sets this field, and it takes no part in equality or hashing, though toString
     * prints it.
     */
    public BookFontFamily resolvedFontFamily;
    public BookFontStyle fontStyle;
    public BookViewDirection viewDirection;
    public BookViewMode viewMode;
    public BookColumnMode columnMode;
    public Double lineHeight;
    public Double scaleFactor;
    public ReaderTheme themeType;
    public String themeBackgroundColor;
    public String themeItemsColor;
    public String themeLinkColor;
    public BookAnimationMode animationMode;
    public Integer verticalMargin;
    public Integer horizontalMargin;
    public BookOrientationMode orientationMode;
    public BookTextAlignment textAlignment;
    public Double audioRate;
    public MediaOverlayAutoplayMode mediaOverlayAutoplayMode;
    public TtsMode ttsMode;
    public BookHyphenationMode hyphenationMode;
    public BookParagraphSpacing paragraphSpacing;
    public TapZones tapZones;
    /**
     * The only final field, so it can be set only through a constructor.
     */
    public Long updatedAt;
    /**
     * This is the last argument of both multi-argument constructors. In the mask constructor it is
     * cleared by bit 134217728, the highest bit that constructor reads.
     */
    public String creationToken;

    /**
     * Compares exact runtime classes rather than using instanceof, then compares localId and name
     * with Intrinsics.areEqual. That call treats two nulls as equal and otherwise calls equals on
     * the first value. A null argument gives a null class, so the class check fails and false is
     * returned before any cast.
     */
    @Override
    public final boolean equals(Object other) {
        // A reference to the same object is equal without reading any field.
        if (this == other) {
            return true;
        }
        Class<?> otherClass = other == null ? null : other.getClass();
        // The cast runs only after the class check succeeds, because && stops at the first false.
        return Intrinsics.areEqual(getClass(), otherClass) && Intrinsics.areEqual(this.localId, ((ReaderSettings) other).localId) && Intrinsics.areEqual((Object) this.name, (Object) ((ReaderSettings) other).name);
    }

    /**
     * Mirrors equals by mixing only localId and name as 31 * h(localId) + h(name), counting a null
     * part as 0. For example, localId 5 with a null name gives Long.hashCode(5) = 5, times 31,
     * plus 0, so 155. Objects that are equal therefore always share a hash.
     */
    @Override
    public final int hashCode() {
        Long id = this.localId;
        return ((id != null ? Long.hashCode(id.longValue()) : 0) * 31) + (this.name != null ? this.name.hashCode() : 0);
    }

    /**
     * Builds text of the form ReaderSettings(localId=..., externalId=..., ...) covering every
     * field in declaration order. StringBuilder.append writes a null field as the word null, so
     * unset settings still appear with their labels.
     */
    @Override
    public final String toString() {
        Long localId = this.localId;
        Long externalId = this.externalId;
        String name = this.name;
        String fontFamily = this.fontFamily;
        BookFontFamily resolvedFontFamily = this.resolvedFontFamily;
        BookFontStyle bookFontStyle = this.fontStyle;
        BookViewDirection viewDirection = this.viewDirection;
        BookViewMode viewMode = this.viewMode;
        BookColumnMode columnMode = this.columnMode;
        Double lineHeight = this.lineHeight;
        Double scaleFactor = this.scaleFactor;
        ReaderTheme themeType = this.themeType;
        String themeBackgroundColor = this.themeBackgroundColor;
        String themeItemsColor = this.themeItemsColor;
        String themeLinkColor = this.themeLinkColor;
        BookAnimationMode animationMode = this.animationMode;
        Integer verticalMargin = this.verticalMargin;
        Integer horizontalMargin = this.horizontalMargin;
        BookOrientationMode orientationMode = this.orientationMode;
        BookTextAlignment textAlignment = this.textAlignment;
        Double audioRate = this.audioRate;
        MediaOverlayAutoplayMode mediaOverlayAutoplayMode = this.mediaOverlayAutoplayMode;
        TtsMode ttsMode = this.ttsMode;
        BookHyphenationMode hyphenationMode = this.hyphenationMode;
        BookParagraphSpacing bookParagraphSpacing = this.paragraphSpacing;
        TapZones tapZones = this.tapZones;
        Long updatedAt = this.updatedAt;
        String creationToken = this.creationToken;
        // Starts with the class name and the first label. Each later pair adds its own leading
        // comma, so no trailing separator has to be trimmed.
        StringBuilder sb = new StringBuilder("ReaderSettings(localId=");
        sb.append(localId);
        sb.append(", externalId=");
        sb.append(externalId);
        sb.append(", name=");
        sb.append(name);
        sb.append(", fontFamily=");
        sb.append(fontFamily);
        sb.append(", resolvedFontFamily=");
        sb.append(resolvedFontFamily);
        sb.append(", fontStyle=");
        sb.append(bookFontStyle);
        sb.append(", viewDirection=");
        sb.append(viewDirection);
        sb.append(", viewMode=");
        sb.append(viewMode);
        sb.append(", columnMode=");
        sb.append(columnMode);
        sb.append(", lineHeight=");
        sb.append(lineHeight);
        sb.append(", scaleFactor=");
        sb.append(scaleFactor);
        sb.append(", themeType=");
        sb.append(themeType);
        sb.append(", themeBackgroundColor=");
        sb.append(themeBackgroundColor);
        sb.append(", themeItemsColor=");
        sb.append(themeItemsColor);
        sb.append(", themeLinkColor=");
        sb.append(themeLinkColor);
        sb.append(", animationMode=");
        sb.append(animationMode);
        sb.append(", verticalMargin=");
        sb.append(verticalMargin);
        sb.append(", horizontalMargin=");
        sb.append(horizontalMargin);
        sb.append(", orientationMode=");
        sb.append(orientationMode);
        sb.append(", textAlignment=");
        sb.append(textAlignment);
        sb.append(", audioRate=");
        sb.append(audioRate);
        sb.append(", mediaOverlayAutoplayMode=");
        sb.append(mediaOverlayAutoplayMode);
        sb.append(", ttsMode=");
        sb.append(ttsMode);
        sb.append(", hyphenationMode=");
        sb.append(hyphenationMode);
        sb.append(", paragraphSpacing=");
        sb.append(bookParagraphSpacing);
        sb.append(", tapZones=");
        sb.append(tapZones);
        sb.append(", updatedAt=");
        sb.append(updatedAt);
        sb.append(", creationToken=");
        sb.append(creationToken);
        // Closes the parenthesis opened in the builder's initial text.
        sb.append(")");
        return sb.toString();
    }

    /**
     * The resolvedFontFamily parameter only fills a slot in the signature.
     */
    private ReaderSettings(Long localId, Long externalId, String name, String fontFamily, BookFontFamily resolvedFontFamily, BookFontStyle fontStyle, BookViewDirection viewDirection, BookViewMode viewMode, BookColumnMode columnMode, Double lineHeight, Double scaleFactor, ReaderTheme themeType, String themeBackgroundColor, String themeItemsColor, String themeLinkColor, BookAnimationMode animationMode, Integer verticalMargin, Integer horizontalMargin, BookOrientationMode orientationMode, BookTextAlignment textAlignment, Double audioRate, MediaOverlayAutoplayMode mediaOverlayAutoplayMode, TtsMode ttsMode, BookHyphenationMode hyphenationMode, BookParagraphSpacing paragraphSpacing, TapZones tapZones, Long updatedAt, String creationToken) {
        // Arguments are stored as given, with no range or null checks. A null lineHeight or margin
        // stays null rather than falling back to any value.
        this.localId = localId;
        this.externalId = externalId;
        this.name = name;
        // The raw font family string is kept as is, and resolvedFontFamily is not derived from it
        // here.
        this.fontFamily = fontFamily;
        // The resolved font family always starts out unset; the argument is not used.
        this.resolvedFontFamily = null;
        this.fontStyle = fontStyle;
        this.viewDirection = viewDirection;
        this.viewMode = viewMode;
        this.columnMode = columnMode;
        this.lineHeight = lineHeight;
        this.scaleFactor = scaleFactor;
        this.themeType = themeType;
        this.themeBackgroundColor = themeBackgroundColor;
        this.themeItemsColor = themeItemsColor;
        this.themeLinkColor = themeLinkColor;
        this.animationMode = animationMode;
        this.verticalMargin = verticalMargin;
        this.horizontalMargin = horizontalMargin;
        this.orientationMode = orientationMode;
        this.textAlignment = textAlignment;
        this.audioRate = audioRate;
        this.mediaOverlayAutoplayMode = mediaOverlayAutoplayMode;
        this.ttsMode = ttsMode;
        this.hyphenationMode = hyphenationMode;
        this.paragraphSpacing = paragraphSpacing;
        this.tapZones = tapZones;
        this.updatedAt = updatedAt;
        this.creationToken = creationToken;
    }

    /**
     * Gives an empty settings object in which every field, identity included, is null. Any two
     * such objects are therefore equal to each other and hash to 0.
     */
    public ReaderSettings() {
        // 268435455 is 2^28 - 1, so all 28 low bits are set and every field starts out null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 268435455);
    }

    // Every bit set in defaults replaces the matching argument with null.
    public ReaderSettings(Long localId, Long externalId, String name, String fontFamily, BookFontStyle fontStyle, BookViewDirection viewDirection, BookViewMode viewMode, BookColumnMode columnMode, Double lineHeight, Double scaleFactor, ReaderTheme themeType, String themeBackgroundColor, String themeItemsColor, String themeLinkColor, BookAnimationMode animationMode, Integer verticalMargin, Integer horizontalMargin, BookOrientationMode orientationMode, BookTextAlignment textAlignment, Double audioRate, MediaOverlayAutoplayMode mediaOverlayAutoplayMode, TtsMode ttsMode, BookHyphenationMode hyphenationMode, BookParagraphSpacing paragraphSpacing, TapZones tapZones, Long updatedAt, String creationToken, int defaults) {
        // The argument in position n, counting the resolvedFontFamily slot as position 4, is
        // nulled by bit 1 << n. For example, defaults = 6 nulls externalId and name. Bit 16 has no
        // effect because that slot is always null. Bits above 134217728 are ignored.
        this((defaults & 1) != 0 ? null : localId, (defaults & 2) != 0 ? null : externalId, (defaults & 4) != 0 ? null : name, (defaults & 8) != 0 ? null : fontFamily, null, (defaults & 32) != 0 ? null : fontStyle, (defaults & 64) != 0 ? null : viewDirection, (defaults & 128) != 0 ? null : viewMode, (defaults & 256) != 0 ? null : columnMode, (defaults & 512) != 0 ? null : lineHeight, (defaults & 1024) != 0 ? null : scaleFactor, (defaults & 2048) != 0 ? null : themeType, (defaults & 4096) != 0 ? null : themeBackgroundColor, (defaults & 8192) != 0 ? null : themeItemsColor, (defaults & 16384) != 0 ? null : themeLinkColor, (defaults & 32768) != 0 ? null : animationMode, (defaults & 65536) != 0 ? null : verticalMargin, (defaults & 131072) != 0 ? null : horizontalMargin, (defaults & 262144) != 0 ? null : orientationMode, (defaults & 524288) != 0 ? null : textAlignment, (defaults & 1048576) != 0 ? null : audioRate, (defaults & 2097152) != 0 ? null : mediaOverlayAutoplayMode, (defaults & 4194304) != 0 ? null : ttsMode, (defaults & 8388608) != 0 ? null : hyphenationMode, (defaults & 16777216) != 0 ? null : paragraphSpacing, (defaults & 33554432) != 0 ? null : tapZones, (defaults & 67108864) != 0 ? null : updatedAt, (defaults & 134217728) != 0 ? null : creationToken);
    }
}
