/*
 * Edit text that adds subpixel text positioning and maps setTypeface styles to bundled font
 * assets. It builds on ValnotraEditText, whose constructor runs first and sets the cursor drawable
 * and hint color; this class's init then only adds the paint flag. Both classes skip their setup
 * when isInEditMode is true.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.views.reader.ValnotraEditText;

import o.TypefaceCache;

public class GothamFontEdittext extends ValnotraEditText {
    public GothamFontEdittext(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        init();
    }

    public GothamFontEdittext(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            return;
        }
        init();
    }

    public GothamFontEdittext(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (isInEditMode()) {
            return;
        }
        init();
    }

    private void init() {
        // ORing the flag in keeps whatever paint flags the parent constructors already set.
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    // Style 1 selects the bold face, 2 the italic face; the passed typeface is ignored.
    @Override // android.widget.TextView
    public void setTypeface(Typeface typeface, int i) {
        if (i == 1) {
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(getContext()), "fonts/GothamBold.ttf"));
        } else if (i == 2) {
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(getContext()), "fonts/GothamMediumItalic.ttf"));
        } else {
            // Styles other than 1 and 2, such as normal (0) or bold-italic (3), use the medium
            // asset.
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(getContext()), "fonts/GothamMedium.ttf"));
        }
    }
}
