/*
 * Keeps the picker views in step with typed hex text: on every text change it prefixes the field's
 * whole content with "#" and parses it with Color.parseColor. A valid result is stored as the
 * fragment's selected color and applied to the hue bar and the square view.
 */
package o;

import android.text.TextWatcher;

public final class ColorTextWatcher implements TextWatcher {
    final com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerHueBarView hueBarView;
    final ColorPickerFragment fragment;
    final com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerSquareView squareView;
    final com.google.android.material.textfield.TextInputEditText text;

    public ColorTextWatcher(com.google.android.material.textfield.TextInputEditText textInputEditText, ColorPickerFragment colorPickerFragment, com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerHueBarView hueBarView, com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerSquareView squareView) {
        this.text = textInputEditText;
        this.fragment = colorPickerFragment;
        this.hueBarView = hueBarView;
        this.squareView = squareView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(android.text.Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(java.lang.CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(java.lang.CharSequence charSequence, int i, int i2, int i3) {
        // Reads the field itself rather than the changed span, so the full current text is parsed.
        java.lang.String str = java.lang.String.valueOf(this.text.getText());
        try {
            // Six digits give an opaque color, e.g. "FF8800" becomes 0xFFFF8800; eight digits
            // carry alpha first; other lengths such as "FF8" throw and are caught below.
            int color = android.graphics.Color.parseColor(new java.lang.StringBuilder("#").append(str).toString());
            this.fragment.setSelectedColor(color);
            this.hueBarView.setColor(this.fragment.getSelectedColor());
            this.squareView.setColor(this.fragment.getSelectedColor());
        } catch (java.lang.Exception unused) {
            // Text that is not a valid color yet is ignored.
        }
    }
}
