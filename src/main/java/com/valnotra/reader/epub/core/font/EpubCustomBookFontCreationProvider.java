/*
 * Loads a font file from a path and, if it loads, wraps it as a USER-sourced EpubBookFont. The
 * font's name comes from the path, its extension is looked up through the path's Uri, and its
 * style is left null.
 */
package com.valnotra.reader.epub.core.font;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import com.valnotra.common.model.BookFontExtension;
import com.valnotra.common.model.BookFontStyle;
import com.valnotra.reader.epub.core.EpubBookFont;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.HorizontalWidgetRun1;
import o.performIntercept;
import o.setButtonTintList;

public final class EpubCustomBookFontCreationProvider implements EpubBookFontCreationProvider {
    /**
     * Maps Typeface.getStyle() onto BookFontStyle. Using the platform codes, 1 gives BOLD, 2
     * ITALIC and 3 BOLD_ITALIC, while 0 or any other value gives REGULAR.
     */
    private final BookFontStyle fontStyleByTypeface(Typeface typeface) {
        int style = typeface.getStyle();
        if (style == 1) {
            return BookFontStyle.BOLD;
        }
        return style != 2 ? style != 3 ? BookFontStyle.REGULAR : BookFontStyle.BOLD_ITALIC : BookFontStyle.ITALIC;
    }

    @Override
    public final EpubBookFont create(Context context, String str, BookFontStyle bookFontStyle) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str, "");
        EpubBookFont epubBookFont = null;
        Typeface typeface = null;
        // Any exception from createFromFile is swallowed, so typeface stays null and create
        // returns null without throwing.
        try {
            typeface = Typeface.createFromFile(str);
        } catch (Exception unused) {
        }
        // A file that cannot be loaded as a typeface yields no font
        if (typeface != null) {
            String fontNameFromPath = performIntercept.onTransact(str);
            Uri parse = Uri.parse(str);
            AccessibilityViewCommandMoveHtmlArguments.e1(parse, "");
            // A null extension name skips the lookup and leaves the font's extension null; the
            // font is still created.
            String extensionNameFromUri = performIntercept.yG_(context, parse);
            BookFontExtension bookFontExtension = null;
            if (extensionNameFromUri != null) {
                BookFontExtension[] values = BookFontExtension.values();
                // Constants are tried in declaration order, and the first one that
                // setButtonTintList.asInterface accepts is used.
                for (BookFontExtension bookFontExtension2 : values) {
                    BookFontExtension bookFontExtension3 = bookFontExtension2;
                    if (setButtonTintList.asInterface(bookFontExtension3.name(), extensionNameFromUri, true)) {
                        bookFontExtension = bookFontExtension3;
                        break;
                    }
                }
                if (bookFontExtension != null) {
                    AccessibilityViewCommandMoveHtmlArguments.getDefaultImpl(bookFontExtension, "");
                } else {
                    // An extension name that matches no constant, such as "xyz", throws
                    // IllegalArgumentException even though the typeface loaded, so create fails
                    // here instead of returning null.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Unknown enum value '");
                    sb.append(extensionNameFromUri);
                    sb.append("' for enum class BookFontExtension");
                    throw new IllegalArgumentException(sb.toString());
                }
            }
            BookFontExtension bookFontExtension4 = bookFontExtension;
            HorizontalWidgetRun1 bookFontSource = HorizontalWidgetRun1.USER;
            // The path is kept as the second constructor argument, and the style argument is null.
            epubBookFont = new EpubBookFont(fontNameFromPath, str, bookFontExtension4, null, bookFontSource, 8, null);
        }
        return epubBookFont;
    }
}
