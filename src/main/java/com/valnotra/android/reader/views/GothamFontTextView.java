/*
 * Text view that draws with subpixel text positioning and turns every typeface style request into
 * one of three bundled font assets, loaded through TypefaceCache with the activity reached from
 * the view's context. Constructors call init only outside the layout editor.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valnotra.android.reader.utils.ValnotraUtils;

import o.TypefaceCache;

public class GothamFontTextView extends AppCompatTextView {
    public GothamFontTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init();
        }
    }

    public GothamFontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            init();
        }
    }

    public GothamFontTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!isInEditMode()) {
            init();
        }
    }

    private void init() {
        // ORing the flag in preserves the paint flags AppCompatTextView already set.
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    // Style 1 selects the bold face, 2 the italic face; the passed typeface is ignored.
    @Override // android.widget.TextView
    public void setTypeface(Typeface typeface, int i) {
        if (i == 1) {
            // The asset is requested from TypefaceCache on every call, and the typeface it returns
            // is what super.setTypeface applies.
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(getContext()), "fonts/GothamBold.ttf"));
        } else if (i == 2) {
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(getContext()), "fonts/GothamMediumItalic.ttf"));
        } else {
            // Normal (0) and bold-italic (3) both reach this branch.
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(getContext()), "fonts/GothamMedium.ttf"));
        }
    }
}
