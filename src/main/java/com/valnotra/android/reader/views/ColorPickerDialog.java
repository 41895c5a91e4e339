/*
 * Wires the hex field, hue bar and color square so that a change in any one is written to
 * selectedColor and pushed into the others. The starting color comes from the SELECTED_COLOR
 * argument, and only the OK button passes selectedColor on. Because the controls update one
 * another, the early return in ColorPickerColorSquare.setColor is what stops a change from echoing
 * back to the square.
 */
package com.valnotra.android.reader.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;

/**
 * Dialog linking a hex field, hue bar and color square; selectedColor is kept in step among them
 * and is delivered only when OK is pressed. Recreated by the system, it has lost its listener and
 * closes.
 */
public class ColorPickerDialog extends DialogFragment {
    OnColorSelectedListener onColorSelectedListener;
    /**
     * Written by all three controls and sent by the OK button.
     */
    int             selectedColor;
    EditText        input;
    ColorPickerHueBar hueBar;
    ColorPickerColorSquare colorSquare;

    /**
     * Argument key that ColorPicker fills with its current color.
     */
    static final String SELECTED_COLOR = "selected_color";

    interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The picker's listener is held in a plain field, so a recreated dialog would take a color
        // that goes nowhere.
        if (savedInstanceState != null && onColorSelectedListener == null) {
            dismissAllowingStateLoss();
            // A dialog must still be returned, so the base one is handed back while the dismissal
            // goes through.
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView             = requireActivity().getLayoutInflater().inflate(R.layout.color_picker_dialog, null);

        input       = (EditText) dialogView.findViewById( R.id.color_picker_dialog_input );
        hueBar      = (ColorPickerHueBar) dialogView.findViewById( R.id.color_picker_hue_bar );
        colorSquare = (ColorPickerColorSquare) dialogView.findViewById( R.id.color_picker_color_square);

        // The listeners and starting color are set up before the view goes to the builder.
        initViews();
        builder.setView(dialogView);

        builder.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If no listener was set, OK just closes the dialog.
                if(onColorSelectedListener != null) {
                    onColorSelectedListener.onColorSelected(selectedColor);
                }
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.cancel();
            }
        });

        return builder.create();
    }

    void initViews() {
        input.addTextChangedListener(
            new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // The '#' prefix lets Color.parseColor read six or eight hex digits. Partial
                    // input such as "12F" throws and is ignored, so the color changes only once
                    // the text is valid.
                    String color = "#" + input.getText().toString();
                    try {
                        int c = Color.parseColor(color);
                        selectedColor = c;
                        // The field is not rewritten here; setInputText would fire this same
                        // watcher again.
                        hueBar.setColor(selectedColor);
                        colorSquare.setColor(selectedColor);
                    } catch(Exception e) {
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) { }
            });

        colorSquare.setOnColorChangedListener( new ColorPickerColorSquare.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                selectedColor = color;
                // setInputText fires the text watcher, which parses the same color and calls
                // colorSquare.setColor, and that call returns early because the square already
                // holds the color.
                setInputText(selectedColor);
            }
        });

        hueBar.setOnColorChangedListener(new ColorPickerHueBar.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                selectedColor = color;
                colorSquare.setColor(selectedColor);
                setInputText(selectedColor);
            }
        });

        hueBar.setOnHueChangedListener(new ColorPickerHueBar.OnHueChangedListener() {
            @Override
            public void onHueChanged(float hue) {
                // This moves only the square's hue; the new color arrives separately through
                // onColorChanged.
                colorSquare.setHue( hue );
            }
        });

        // Without this argument selectedColor stays 0 and the controls keep their own defaults.
        if(getArguments() != null && getArguments().containsKey(SELECTED_COLOR)) {
            selectedColor = getArguments().getInt(SELECTED_COLOR);
            hueBar.setColor(selectedColor);
            colorSquare.setColor(selectedColor);
            setInputText(selectedColor);
        }
    }

    public void setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
    }

    void setInputText(int color) {
        // No '#' here because the watcher adds one; 0xFF00FF80 is written as "00FF80".
        input.setText(String.format("%06X", (0xFFFFFF & color)));
    }
}
