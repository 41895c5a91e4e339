/*
 * A clickable row that shows the current color as a preview swatch and as hex text, and opens a
 * ColorPickerDialog seeded with that color when clicked. The dialog reports back through
 * onColorSelected, which updates the row and then passes the color to the optional
 * OnColorSelectedListener.
 */
package com.valnotra.android.reader.views;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valnotra.android.reader.book.customcontrol.CustomButtonTouchListener;

public class ColorPicker extends LinearLayout implements View.OnClickListener, ColorPickerDialog.OnColorSelectedListener {
    OnColorSelectedListener onColorSelectedListener;
    View                    colorPreview;
    TextView                colorText;
    /**
     * Starts as black, but the preview and text show it only after setSelectedColor is called.
     */
    int selectedColor = Color.BLACK;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setOnTouchListener(CustomButtonTouchListener.getInstance());
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        // The mask drops alpha and %06X pads with zeros, so 0xFF0000FF shows as "#0000FF".
        colorText.setText(String.format("#%06X", (0xFFFFFF & selectedColor)));
        colorPreview.setBackgroundColor(selectedColor);
    }

    public int getSelectedColor(){
        return selectedColor;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    @Override
    public void onClick(View view) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.setOnColorSelectedListener(this);
        Bundle bundle = new Bundle();
        // The current color goes in as an argument so the dialog opens at it.
        bundle.putInt(ColorPickerDialog.SELECTED_COLOR, selectedColor);
        dialog.setArguments(bundle);
        dialog.show(getActivity().getSupportFragmentManager(), "ColorPickerDialog");
    }

    @Override
    public void onColorSelected(int color) {
        setSelectedColor(color);

        // The caller's listener is optional; without it, the row itself still updates.
        if (onColorSelectedListener != null) {
            onColorSelectedListener.onColorSelected(color);
        }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches a FragmentActivity, because a view's context
     * may be a wrapper around the activity. Returns null if the chain ends without one.
     */
    FragmentActivity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
