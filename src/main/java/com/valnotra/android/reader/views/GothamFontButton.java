/*
 * Button whose text is drawn with subpixel positioning, colored from a state-list resource, and
 * set in one of three bundled font assets chosen by style number. Each constructor passes its
 * arguments to AppCompatButton and then runs init, except in the layout editor, where isInEditMode
 * is true and init is skipped. Any later setTypeface(Typeface, int) call is redirected to an asset
 * fetched through TypefaceCache, using the activity found from this view's context.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.utils.ValnotraUtils;

import o.TypefaceCache;
import kotlin.jvm.internal.Intrinsics;

public class GothamFontButton extends AppCompatButton {
    public GothamFontButton(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        init();
    }

    public GothamFontButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode()) {
            return;
        }
        init();
    }

    public GothamFontButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (isInEditMode()) {
            return;
        }
        init();
    }

    private void init() {
        // ORing the flag in keeps the paint flags already set and adds subpixel text positioning.
        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        Context context = getContext();
        // Kotlin's check throws NullPointerException here if getContext() returned null, so the
        // color lookup below never receives null.
        Intrinsics.checkNotNullExpressionValue(context, "");
        setTextColor(ContextCompat.getColorStateList(context, R.color.selector_button_text));
    }

    // Style 1 selects the bold face, 2 the italic face; the passed typeface is ignored.
    @Override // android.widget.TextView
    public void setTypeface(Typeface typeface, int i) {
        if (i == 1) {
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(getContext()), "fonts/GothamBold.ttf"));
        } else if (i == 2) {
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(getContext()), "fonts/GothamMediumItalic.ttf"));
        } else {
            // Every other style, including normal (0) and bold-italic (3), falls back to the
            // medium asset.
            super.setTypeface(TypefaceCache.getTypeface(ValnotraUtils.getActivity(getContext()), "fonts/GothamMedium.ttf"));
        }
    }
}
