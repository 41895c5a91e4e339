/*
 * Decides whether text runs right to left, either from a language code checked against a fixed set
 * of language codes or from a View's resolved layout direction.
 */
package com.valnotra.reader.epub.core.utils;

import android.view.View;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class DirectionKt {
    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Set<String> rtlLanguages;

    static {
        Set<String> languages = new HashSet<>();
        languages.add("ar");
        languages.add("arc");
        languages.add("dv");
        languages.add("fa");
        languages.add("ha");
        languages.add("he");
        languages.add("khw");
        languages.add("ks");
        languages.add("ku");
        languages.add("ps");
        languages.add("ur");
        languages.add("yi");
        rtlLanguages = languages;
    }

    public static final boolean isRtl(Locale locale) {
        // Only the language part is checked, so a locale for fa_IR is tested as fa.
        return locale != null && isRtl(locale.getLanguage());
    }

    public static final boolean isRtl(String str) {
        // Matching is exact and case-sensitive, so "AR" or "ar-EG" give false.
        return str != null && rtlLanguages.contains(str);
    }

    public static final boolean isRtl(View view) {
        // A null view counts as left-to-right.
        return view != null && view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
