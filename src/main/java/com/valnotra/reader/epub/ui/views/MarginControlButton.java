/*
 * Compound view with an icon and a pair of buttons for decreasing and increasing a margin. The
 * constructor inflates the layout, binds the three children and sets the icon from the marginIcon
 * attribute. Callers attach click actions through the setters, then call updateState with the
 * current margin value. That enables each button only while EpubMargins.Companion reports its
 * limit not reached, and optionally tints it.
 */
package com.valnotra.reader.epub.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnotra.reader.epub.core.EpubMargins;
import com.valnotra.reader.epub.ui.R;

import java.util.HashMap;

import o.Action;
import o.ConstructorMarker;
import o.NullChecks;
import o.TintColors;
import o.VoidResult;

/**
 * Used to provide a custom button to change Margins of display content
 * Used @see [com.valnotra.reader.epub.ui.R.layout.view_epub_margin_control] for more info
 */
public final class MarginControlButton extends LinearLayout {
    private HashMap viewCache;
    /**
     * Icon and buttons are bound once in the constructor after inflation.
     */
    private ImageView iconImageView;
    private ImageButton decreaseImageButton;
    private ImageButton increaseImageButton;

    public MarginControlButton(Context context, AttributeSet attributeSet, int i, ConstructorMarker constructorMarker) {
        this(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet);
    }

    public MarginControlButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkNotNullParameter(context, "context");
        // Inflation must come before the lookups below, which find the children it attaches to
        // this view.
        LayoutInflater.from(context).inflate(R.layout.view_epub_margin_control, this);
        View findViewById = findViewById(R.id.icon_image_view);
        NullChecks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.icon_image_view)");
        this.iconImageView = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.decrease_image_button);
        NullChecks.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.decrease_image_button)");
        this.decreaseImageButton = (ImageButton) findViewById2;
        View findViewById3 = findViewById(R.id.increase_image_button);
        NullChecks.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.increase_image_button)");
        this.increaseImageButton = (ImageButton) findViewById3;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MarginControlButton, 0, 0);
        NullChecks.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026rolButton, 0, 0\n        )");
        try {
            // When marginIcon is absent, resource id 0 is passed.
            this.iconImageView.setImageResource(obtainStyledAttributes.getResourceId(R.styleable.MarginControlButton_marginIcon, 0));
        } finally {
            obtainStyledAttributes.recycle();
        }
        // 17 is Gravity.CENTER.
        setGravity(17);
    }

    /**
     * Each call replaces the previous listener on the decrease button. A disabled button delivers
     * no clicks, so once updateState disables it the action stops firing.
     */
    public final void setDecreaseClickAction(final Action<VoidResult> action) {
        NullChecks.checkNotNullParameter(action, "clickAction");
        this.decreaseImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                action.invoke();
            }
        });
    }

    /**
     * This works the same way as the decrease setter, but for the increase button.
     */
    public final void setIncreaseClickAction(final Action<VoidResult> action) {
        NullChecks.checkNotNullParameter(action, "clickAction");
        this.increaseImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                action.invoke();
            }
        });
    }

    /**
     * i is the current margin value. At the minimum, decrease is disabled while increase stays
     * enabled, unless the maximum has also been reached.
     */
    public final void updateState(int i, TintColors tintColors) {
        updateState(this.decreaseImageButton, !EpubMargins.Companion.minValueReached(i), tintColors);
        updateState(this.increaseImageButton, !EpubMargins.Companion.maxValueReached(i), tintColors);
    }

    /**
     * z is the enabled state. When tintColors is null, only the enabled state changes and the
     * existing tint is kept.
     */
    private final void updateState(ImageView imageView, boolean z, TintColors tintColors) {
        imageView.setEnabled(z);
        if (tintColors != null) {
            // ColorStateList.valueOf applies a single colour to every state, so the tint is chosen
            // here from z rather than by state.
            imageView.setImageTintList(ColorStateList.valueOf(z ? tintColors.enabledColor : tintColors.disabledColor()));
        }
    }

    public final void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The map is created on first use, and a null lookup result is retried on the next call
     * because get returns null for it.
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
