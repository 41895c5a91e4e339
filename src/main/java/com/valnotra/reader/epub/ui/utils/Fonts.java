/*
 * Builds the fixed list of fonts the EPUB reader offers, with localized display names taken from
 * string resources. A system entry comes first with no file extension, followed by fifteen bundled
 * fonts, four marked OTF (Audrey, Fira Mono, OpenDyslexic, Source Sans Pro) and eleven marked TTF.
 * The display name also serves as the key EpubFontsAdapter passes to FontLoader, so renaming a
 * string changes which typeface loads.
 */
package com.valnotra.reader.epub.ui.utils;

import android.content.Context;

import com.valnotra.reader.common.models.BookFontExtension;
import com.valnotra.reader.epub.core.EpubBookFont;
import com.valnotra.reader.epub.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Fonts {
    public static final Fonts INSTANCE = new Fonts();

    private Fonts() {
    }

    /**
     * Returns a new array of sixteen fonts on every call, in a fixed order, so a position in one
     * result names the same font in the next; the order and names follow the given context's
     * locale and resources.
     */
    public final EpubBookFont[] supportedFonts(Context $this$supportedFonts) {
        String name = $this$supportedFonts.getString(R.string.epub_settings_font_name_system);
        // Carries no extension because it stands for the device font rather than a bundled file;
        // EpubFontsAdapter still needs its name to be non-null.
        EpubBookFont system = new EpubBookFont(name, (BookFontExtension)null, (String)null, 6, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_audrey);
        // The extension must match the format of the bundled font file with this name, so each
        // entry is given OTF or TTF one by one.
        EpubBookFont audrey = new EpubBookFont(name, BookFontExtension.OTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_baskerville);
        EpubBookFont baskerville = new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_bookerly);
        EpubBookFont bookerly = new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_firamono);
        EpubBookFont firaMono = new EpubBookFont(name, BookFontExtension.OTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_georgia);
        EpubBookFont georgia = new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_lora);
        EpubBookFont lora = new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_noticiatext);
        EpubBookFont noticiaText = new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_notoserif);
        EpubBookFont notoSerif = new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_opendyslexic);
        EpubBookFont openDyslexic = new EpubBookFont(name, BookFontExtension.OTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_opensans);
        EpubBookFont openSans = new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_palatino);
        EpubBookFont palatino = new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_ptsans);
        EpubBookFont ptSans = new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_ptserif);
        EpubBookFont ptSerif = new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null);
        name = $this$supportedFonts.getString(R.string.font_name_sourcesanspro);
        EpubBookFont sourceSansPro = new EpubBookFont(name, BookFontExtension.OTF, (String)null, 4, (DefaultConstructorMarker)null);
        // The reused name variable is read once more here for Volkhov, the last entry, which is
        // built inline in the returned array.
        name = $this$supportedFonts.getString(R.string.font_name_volkhov);
        return new EpubBookFont[]{system, audrey, baskerville, bookerly, firaMono, georgia, lora, noticiaText, notoSerif, openDyslexic, openSans, palatino, ptSans, ptSerif, sourceSansPro, new EpubBookFont(name, BookFontExtension.TTF, (String)null, 4, (DefaultConstructorMarker)null)};
    }
}
