/*
 * Compound view that inflates a layout with two text views and configures them from XML
 * attributes. The constructor inflates the layout, looks up both children, applies the styled
 * attributes, recycles them, then centres its content. updateState later replaces both text
 * colours and the static text's background tint at runtime.
 */
package com.valnotra.reader.epub.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.reader.epub.ui.R;

import java.util.HashMap;

import o.ConstructorMarker;
import o.NullChecks;

/**
 * Button showing a static text and a type text, styled through its attributes.
 * @see [com.valnotra.reader.epub.ui.R.layout.view_epub_color_control]
 * For more info on the layout.
 */
public final class ColorControlButton extends LinearLayout {
    private HashMap viewCache;
    /**
     * Both text views are assigned once in the constructor, right after inflation.
     */
    private TextView staticTextTextView;
    private TextView typeTextTextView;

    public ColorControlButton(Context context, AttributeSet attributeSet, int i, ConstructorMarker constructorMarker) {
        this(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet);
    }

    public ColorControlButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkNotNullParameter(context, "context");
        // Inflating into this view attaches the children here, which the findViewById calls below
        // rely on, so this line must run first.
        LayoutInflater.from(context).inflate(R.layout.view_epub_color_control, this);
        View findViewById = findViewById(R.id.static_text_text_view);
        NullChecks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.static_text_text_view)");
        this.staticTextTextView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.type_text_text_view);
        NullChecks.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.type_text_text_view)");
        this.typeTextTextView = (TextView) findViewById2;
        // With default style attribute and resource both 0, values come only from the attribute
        // set and the theme.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ColorControlButton, 0, 0);
        NullChecks.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026rolButton, 0, 0\n        )");
        try {
            TextView textView = this.staticTextTextView;
            textView.setText(obtainStyledAttributes.getText(R.styleable.ColorControlButton_staticText));
            // Without a staticTextColor attribute, the colours already set by the layout are kept.
            textView.setTextColor(obtainStyledAttributes.hasValue(R.styleable.ColorControlButton_staticTextColor) ? obtainStyledAttributes.getColorStateList(R.styleable.ColorControlButton_staticTextColor) : textView.getTextColors());
            // The tint is applied without a hasValue check, so a missing attribute yields null and
            // no tint.
            textView.setBackgroundTintList(obtainStyledAttributes.getColorStateList(R.styleable.ColorControlButton_staticTextBackground));
            TextView textView2 = this.typeTextTextView;
            // A missing typeText attribute gives null text, which shows as empty.
            textView2.setText(obtainStyledAttributes.getText(R.styleable.ColorControlButton_typeText));
            textView2.setTextColor(obtainStyledAttributes.hasValue(R.styleable.ColorControlButton_typeTextColor) ? obtainStyledAttributes.getColorStateList(R.styleable.ColorControlButton_typeTextColor) : textView2.getTextColors());
        } finally {
            // Recycling in finally returns the TypedArray even if applying an attribute throws.
            obtainStyledAttributes.recycle();
        }
        // 17 is Gravity.CENTER, the combination of horizontal (1) and vertical (16) centring.
        setGravity(17);
    }

    /**
     * i and i2 are the colours for the static text and the type text, and i3 is the static text's
     * background tint. Each colour applies to every view state, and the type text's background is
     * left unchanged.
     */
    public final void updateState(int i, int i2, int i3) {
        this.staticTextTextView.setTextColor(i);
        this.typeTextTextView.setTextColor(i2);
        this.staticTextTextView.setBackgroundTintList(ColorStateList.valueOf(i3));
    }

    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Null results are stored too, but get returns null for them, so those ids are looked up again
     * each time.
     */
    public final View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
