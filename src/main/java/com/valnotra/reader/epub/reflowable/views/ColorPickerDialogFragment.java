/*
 * Color-picker dialog built on ColorPickerFragment. The base class inflates the binding through
 * getBindingInflater, and setupView then wires the header, the text input, the color square, the
 * hue bar and the select button. The chosen color leaves only through the OnColorSelectListener
 * held by the base class, and only when the select button is pressed; the close button just
 * dismisses. Instances come from Companion.newInstance so the starting color travels in the
 * arguments.
 */
package com.valnotra.reader.epub.reflowable.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.ui.databinding.FragmentEpubColorPickerBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerHueBarView;
import com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerSquareView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import o.ColorPickerFragment;
import o.OnColorSelectListener;

public final class ColorPickerDialogFragment extends ColorPickerFragment<FragmentEpubColorPickerBinding> {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "ColorPickerDialog";

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEpubColorPickerBinding> getBindingInflater() {
        return ColorPickerDialogFragment$bindingInflater$1.INSTANCE;
    }

    @Override
    public final void setupView() {
        FragmentEpubColorPickerBinding binding = getBinding();
        binding.headerLayout.titleTextView.setText(R.string.epub_settings_colors_dialog_title);
        binding.headerLayout.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ColorPickerDialogFragment.this.dismiss();
            }
        });
        TextInputLayout textInputLayout = binding.inputTil;
        fixPrefixAlignment(textInputLayout);
        TextInputEditText textInputEditText = binding.inputEditText;
        ColorPickerSquareView colorSquareView = binding.squareView;
        ColorPickerHueBarView hueBarView = binding.hueBarView;
        // Each of the three controls is set up by its own base-class helper, which receives the
        // other views as arguments; the calls run input first, then square, then hue bar.
        setupInputEditText(textInputEditText, colorSquareView, hueBarView);
        ColorPickerSquareView colorSquareView2 = binding.squareView;
        TextInputEditText textInputEditText2 = binding.inputEditText;
        setupSquareView(colorSquareView2, textInputEditText2);
        ColorPickerHueBarView hueBarView2 = binding.hueBarView;
        TextInputEditText textInputEditText3 = binding.inputEditText;
        ColorPickerSquareView colorSquareView3 = binding.squareView;
        setupHueBarView(hueBarView2, textInputEditText3, colorSquareView3);
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The listener may be null; the press then still dismisses the dialog, and the
                // color is simply not reported.
                OnColorSelectListener onColorSelectListener = ColorPickerDialogFragment.this.getOnColorSelectListener();
                if (onColorSelectListener != null) {
                    onColorSelectListener.onColorSelected(ColorPickerDialogFragment.this.getSelectedColor());
                }
                ColorPickerDialogFragment.this.dismiss();
            }
        });
        TextInputEditText textInputEditText4 = binding.inputEditText;
        // Fills the input with the current selected color last, after the square and hue bar have
        // been set up.
        setInputText(textInputEditText4, getSelectedColor());
    }

    @Override
    public final void setupViewModel() {
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the starting color under "selected_color" in the fragment arguments, which the
         * framework keeps across recreation, unlike constructor parameters.
         */
        public final ColorPickerDialogFragment newInstance(int selectedColor) {
            ColorPickerDialogFragment colorPickerDialogFragment = new ColorPickerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("selected_color", selectedColor);
            colorPickerDialogFragment.setArguments(bundle);
            return colorPickerDialogFragment;
        }
    }
}
