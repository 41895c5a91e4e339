/*
 * Finds a font resource in the app's own package by its lowercased name and loads it, returning
 * null when no font resource has that name.
 */
package com.valnotra.reader.epub.reflowable.settings.general.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

public final class FontUtilsKt {
    public static final Typeface typefaceFromName(Context context, String name) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the lowercasing independent of the device language; a Turkish locale,
        // for example, would map "I" to a dotless ı. For example, "Serif" becomes
        // "<package>:font/serif".
        String lowerCase = name.toLowerCase(locale);
        int identifier = resources.getIdentifier(packageName + ":font/" + lowerCase, null, null);
        // getIdentifier returns 0 when no resource matches, so only positive ids are passed to
        // ResourcesCompat.getFont.
        if (identifier > 0) {
            return ResourcesCompat.getFont(context, identifier);
        }
        return null;
    }
}
