/*
 * Grid of RadioButtons that enforces single selection itself, since the buttons are not inside a
 * RadioGroup. Every added child reports its clicks to this group. onClick unchecks all children,
 * checks the clicked one, and then forwards the click to the listener given to setOnClickListener.
 * Every child must be a RadioButton, or the casts in the loops throw ClassCastException.
 */
package com.valnotra.reader.epub.reflowable.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.gridlayout.widget.GridLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GridRadioGroup extends GridLayout implements View.OnClickListener {
    private View.OnClickListener clickListener;
    private Integer selectedRadioButtonId;

    public GridRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Default-argument bridge: bit 2 of i means attributeSet was omitted
    public /* synthetic */ GridRadioGroup(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    /**
     * The id is derived from the children's checked state, not stored. It is null when no child is
     * checked, for example after clearSelection.
     */
    public final Integer getSelectedRadioButtonId() {
        View selectedRadioButton = getSelectedRadioButton();
        if (selectedRadioButton != null) {
            return Integer.valueOf(selectedRadioButton.getId());
        }
        return null;
    }

    /**
     * Returns the first checked child in index order.
     */
    private final RadioButton getSelectedRadioButton() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            RadioButton radioButton = (RadioButton) childAt;
            if (radioButton.isChecked()) {
                return radioButton;
            }
        }
        return null;
    }

    @Override // android.view.View
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        // The listener is also set on the group itself, so it gets clicks on the grid as well as
        // the forwarded child clicks.
        super.setOnClickListener(onClickListener);
        this.clickListener = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            ((RadioButton) childAt).setChecked(false);
        }
        ((RadioButton) view).setChecked(true);
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    @Override // android.view.ViewGroup
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, i, layoutParams);
        // Every ViewGroup.addView overload, XML inflation included, ends in this one. Each child
        // therefore gets the group as its click listener, which replaces any listener the child
        // had before.
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public final void clearSelection() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            ((RadioButton) childAt).setChecked(false);
        }
    }
}
