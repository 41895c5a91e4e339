/*
 * Provides a menu entry view that inflates its item layout into itself and then configures it from
 * XML attributes. The withDivider flag shows or hides a divider view, and android:src sets the
 * icon drawable.
 */
package com.valnotra.reader.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.ItemReaderContextMenuBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContextMenuItem extends RelativeLayout {
    private ItemReaderContextMenuBinding binding;

    public ContextMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes this view the parent, and it must come before
        // setupViews, which reads the binding.
        ItemReaderContextMenuBinding inflate = ItemReaderContextMenuBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        setupViews(attrs);
    }

    public ContextMenuItem(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    private final void setupViews(AttributeSet attrs) {
        ItemReaderContextMenuBinding itemReaderContextMenuBinding = this.binding;
        int[] styleable = R.styleable.ContextMenuItem;
        // Attributes are resolved against the theme with no default style attribute or resource; a
        // missing src yields a null drawable, which clears the icon.
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, styleable, 0, 0);
        try {
            View dividerView = itemReaderContextMenuBinding.dividerView;
            boolean booleanValue = attributes.getBoolean(R.styleable.ContextMenuItem_withDivider, false);
            // The divider defaults to gone.
            dividerView.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
            itemReaderContextMenuBinding.iconImageView.setImageDrawable(attributes.getDrawable(R.styleable.ContextMenuItem_android_src));
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            attributes.recycle();
        }
    }
}
