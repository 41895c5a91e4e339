/*
 * Margin stepper: an icon from the marginIcon attribute sits between a decrease button and an
 * increase button, inflated from view_epub_reflowable_margin_control into this LinearLayout. The
 * owner supplies an action for each button and calls updateState with the current margin value.
 * Each button is then enabled only while EpubMargins reports that its direction has not reached
 * its limit.
 */
package com.valnotra.reader.epub.reflowable.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubMargins;
import com.valnotra.reader.epub.reflowable.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarginControlButton extends LinearLayout {
    private ImageView iconImageView;
    private ImageButton decreaseImageButton;
    private ImageButton increaseImageButton;

    public MarginControlButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This must run before the findViewById calls, which look up the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_epub_reflowable_margin_control, this);
        View findViewById = findViewById(R.id.icon_image_view);
        this.iconImageView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.decrease_image_button);
        this.decreaseImageButton = (ImageButton) findViewById2;
        View findViewById3 = findViewById(R.id.increase_image_button);
        this.increaseImageButton = (ImageButton) findViewById3;
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MarginControlButton, 0, 0);
        try {
            // When the attribute is absent, the lookup falls back to resource 0, which leaves the
            // icon without a drawable.
            this.iconImageView.setImageResource(attributes.getResourceId(R.styleable.MarginControlButton_marginIcon, 0));
        } finally {
            attributes.recycle();
        }
        setGravity(Gravity.CENTER);
    }

    // Default-argument bridge: bit 2 of i means attributeSet was omitted
    public MarginControlButton(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    /**
     * Replaces any earlier listener and runs the action on each click. Once updateState has
     * disabled the button, touch clicks no longer reach it.
     */
    public final void setDecreaseClickAction(Function0<Unit> action) {
        this.decreaseImageButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                action.invoke();
            }
        });
    }

    /**
     * Same contract as setDecreaseClickAction, for the increase button.
     */
    public final void setIncreaseClickAction(Function0<Unit> action) {
        this.increaseImageButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                action.invoke();
            }
        });
    }

    /**
     * Example: at the minimum margin, decrease is disabled and tinted with the secondary color,
     * while increase stays enabled with the items color; at the maximum the roles swap.
     */
    public final void updateState(int i, ReaderThemeColors readerThemeColors) {
        ImageButton imageButton = this.decreaseImageButton;
        updateState((ImageView) imageButton, !EpubMargins.Companion.minValueReached(i), readerThemeColors);
        ImageButton imageButton2 = this.increaseImageButton;
        updateState((ImageView) imageButton2, !EpubMargins.Companion.maxValueReached(i), readerThemeColors);
    }

    private final void updateState(ImageView imageView, boolean z, ReaderThemeColors readerThemeColors) {
        imageView.setEnabled(z);
        // With null theme colors, only the enabled state changes and the current tint is kept.
        if (readerThemeColors != null) {
            imageView.setImageTintList(ColorStateList.valueOf(z ? readerThemeColors.getItemsColor() : readerThemeColors.itemSecondaryColor()));
        }
    }
}
