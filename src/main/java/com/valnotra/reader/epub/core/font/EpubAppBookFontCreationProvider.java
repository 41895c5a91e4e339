/*
 * Creates an EpubBookFont from a font name, but only when resolveAnchoredChildGravity.yJ_ returns
 * a non-null result for that name in the given context. The font carries the name, the requested
 * style and the APP source, and leaves its other fields to the constructor's defaults.
 */
package com.valnotra.reader.epub.core.font;

import android.content.Context;

import com.valnotra.common.model.BookFontStyle;
import com.valnotra.reader.epub.core.EpubBookFont;

import o.AccessibilityViewCommandMoveHtmlArguments;
import o.HorizontalWidgetRun1;
import o.resolveAnchoredChildGravity;

public final class EpubAppBookFontCreationProvider implements EpubBookFontCreationProvider {
    @Override
    public final EpubBookFont create(Context context, String str, BookFontStyle bookFontStyle) {
        AccessibilityViewCommandMoveHtmlArguments.asBinder(context, "");
        AccessibilityViewCommandMoveHtmlArguments.asBinder((Object) str, "");
        resolveAnchoredChildGravity appFontResolver = resolveAnchoredChildGravity.INSTANCE;
        EpubBookFont epubBookFont = null;
        // Only fonts bundled with the app are accepted
        if (resolveAnchoredChildGravity.yJ_(context, str) != null) {
            HorizontalWidgetRun1 bookFontSource = HorizontalWidgetRun1.APP;
            epubBookFont = new EpubBookFont(str, null, null, bookFontStyle, bookFontSource, 6, null);
        }
        // Null here means yJ_ found nothing for the name; callers have to handle a missing font.
        return epubBookFont;
    }
}
