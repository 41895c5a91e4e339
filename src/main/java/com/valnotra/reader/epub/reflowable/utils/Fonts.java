/*
 * Builds the font choices in a fixed order: the default option, then the custom-fonts entry, then
 * one built-in option per family from BookFonts.fontFamilies(), in the order that call returns
 * them.
 */
package com.valnotra.reader.epub.reflowable.utils;

import com.valnotra.reader.epub.reflowable.settings.general.font.FontOption;

import java.util.List;

import app.BookFontFamily;

import kotlin.collections.CollectionsKt;

import o.BookFonts;

public final class Fonts {
    /**
     * Stateless singleton; the private constructor leaves INSTANCE as the only instance.
     */
    public static final Fonts INSTANCE = new Fonts();

    private Fonts() {
    }

    public final List<FontOption> supportedFonts() {
        List<FontOption> immutableFontList = CollectionsKt.createListBuilder();
        immutableFontList.add(FontOption.Default.INSTANCE);
        immutableFontList.add(FontOption.CustomFonts.INSTANCE);
        for (BookFontFamily builtInFont : BookFonts.fontFamilies()) {
            immutableFontList.add(new FontOption.BuiltIn(builtInFont));
        }
        // Seal the list read-only
        return CollectionsKt.build(immutableFontList);
    }
}
