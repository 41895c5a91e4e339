package com.valnotra.reader.epub.reflowable.utils;

import com.valnotra.reader.epub.reflowable.settings.general.font.FontOption;

import java.util.List;

import o.BuiltInFont;
import o.FontCatalog;
import o.ImmutableFontList;

public final class Fonts {
    public static final Fonts INSTANCE = new Fonts();

    private Fonts() {
    }

    /**
     * Fixed order: Default first, then CustomFonts, then one BuiltIn entry per catalog font in
     * catalog order. The returned list is sealed read-only.
     */
    public final List<FontOption> supportedFonts() {
        ImmutableFontList<FontOption> immutableFontList = new ImmutableFontList<>((byte) 0);
        immutableFontList.add(FontOption.Default.INSTANCE);
        immutableFontList.add(FontOption.CustomFonts.INSTANCE);
        for (BuiltInFont builtInFont : FontCatalog.builtInFonts()) {
            immutableFontList.add(new FontOption.BuiltIn(builtInFont));
        }
        // Seal the list; an empty result is replaced by the shared empty list
        if (immutableFontList.readOnly) {
            throw new UnsupportedOperationException();
        }
        immutableFontList.readOnly = true;
        if (immutableFontList.length > 0) {
            return immutableFontList;
        }
        return (List) ImmutableFontList.EMPTY;
    }
}
