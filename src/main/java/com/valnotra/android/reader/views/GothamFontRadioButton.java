/*
 * RadioButton that turns on subpixel text rendering and maps each typeface style request to a
 * bundled Gotham font. Init and font selection both run outside the layout editor.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.valnotra.android.reader.utils.ValnotraUtils;

import o.TypefaceCache;

public class GothamFontRadioButton extends RadioButton {


    public GothamFontRadioButton(final Context context) {
        super(context);
        // Init is skipped when isInEditMode is true, which means the view is drawn in the layout
        // editor.
        if (!this.isInEditMode()) {
            this.init();
        }
    }


    public GothamFontRadioButton(final Context context, final AttributeSet set) {
        super(context, set);
        if (!this.isInEditMode()) {
            this.init();
        }
    }


    public GothamFontRadioButton(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        if (!this.isInEditMode()) {
            this.init();
        }
    }

    private void init() {
        // The subpixel flag is ORed into the current flags, so flags that are already set stay on.
        this.setPaintFlags(Paint.SUBPIXEL_TEXT_FLAG | this.getPaintFlags());
    }

    // Style 1 is bold, 2 is italic; anything else falls back to the medium face
    @Override
    public void setTypeface(final Typeface typeface, final int n) {
        // The Typeface argument is ignored and only the style number picks the font file. The
        // activity found from getContext is passed to TypefaceCache.getTypeface with the asset
        // path.
        if (n == 1) {
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(this.getContext()), "fonts/GothamBold.ttf"));
        } else if (n == 2) {
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(this.getContext()), "fonts/GothamMediumItalic.ttf"));
        } else {
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(this.getContext()), "fonts/GothamMedium.ttf"));
        }
    }
}
