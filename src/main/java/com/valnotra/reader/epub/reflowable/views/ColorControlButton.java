/*
 * Compound view with two labels, a static text and a type text, inflated from
 * view_epub_color_control into this LinearLayout. Their text, colors and the static label's
 * background tint come from XML attributes in the constructor. updateState later overrides those
 * colors with plain values.
 */
package com.valnotra.reader.epub.reflowable.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnotra.reader.epub.reflowable.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorControlButton extends LinearLayout {
    private TextView staticTextTextView;
    private TextView typeTextTextView;

    public ColorControlButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // lookups below can only succeed after this call.
        LayoutInflater.from(context).inflate(R.layout.view_epub_color_control, this);
        View findViewById = findViewById(R.id.static_text_text_view);
        this.staticTextTextView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.type_text_text_view);
        this.typeTextTextView = (TextView) findViewById2;
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ColorControlButton, 0, 0);
        try {
            TextView textView = this.staticTextTextView;
            textView.setText(attributes.getText(R.styleable.ColorControlButton_staticText));
            // Without a text color attribute, the label keeps the colors it already got from the
            // inflated layout.
            textView.setTextColor(attributes.hasValue(R.styleable.ColorControlButton_staticTextColor) ? attributes.getColorStateList(R.styleable.ColorControlButton_staticTextColor) : textView.getTextColors());
            // A missing background attribute yields null, which leaves the static label without a
            // tint.
            textView.setBackgroundTintList(attributes.getColorStateList(R.styleable.ColorControlButton_staticTextBackground));
            TextView textView2 = this.typeTextTextView;
            textView2.setText(attributes.getText(R.styleable.ColorControlButton_typeText));
            textView2.setTextColor(attributes.hasValue(R.styleable.ColorControlButton_typeTextColor) ? attributes.getColorStateList(R.styleable.ColorControlButton_typeTextColor) : textView2.getTextColors());
        } finally {
            // TypedArray is a pooled resource, so it is recycled even if one of the setters
            // throws.
            attributes.recycle();
        }
        setGravity(Gravity.CENTER);
    }

    // Default-argument bridge: bit 2 of i means attributeSet was omitted
    public ColorControlButton(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    /**
     * Plain ARGB colors: i for the static label text, i2 for the type label text, and i3 as a
     * single-state background tint for the static label.
     */
    public final void updateState(int i, int i2, int i3) {
        this.staticTextTextView.setTextColor(i);
        this.typeTextTextView.setTextColor(i2);
        this.staticTextTextView.setBackgroundTintList(ColorStateList.valueOf(i3));
    }
}
