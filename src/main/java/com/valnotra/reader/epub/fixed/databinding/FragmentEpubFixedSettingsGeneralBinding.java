/*
 * Binds the fixed-layout general settings layout. It holds two guidelines, an orientation lock
 * check box, a settings text field with its input layout, and an included theme section that gets
 * its own binding. bind looks up each required child in a fixed order, from the end guideline to
 * the start guideline, and throws at the first one missing. inflate only inflates the layout and
 * optionally attaches it before handing off to bind.
 */
package com.valnotra.reader.epub.fixed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valnotra.reader.epub.fixed.R;
import com.valnotra.reader.ui.common.databinding.ViewSettingsThemeBinding;

import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEpubFixedSettingsGeneralBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Guideline endGuideline;
    public final CheckBox lockOrientationCheckBox;
    public final AppCompatAutoCompleteTextView readerSettingsTextView;
    public final TextInputLayout readerSettingsTil;
    /**
     * Wraps the included theme child view in its own binding, made in bind below.
     */
    public final ViewSettingsThemeBinding settingsThemeLayout;
    public final Guideline startGuideline;

    private FragmentEpubFixedSettingsGeneralBinding(ConstraintLayout constraintLayout, Guideline guideline, CheckBox checkBox, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, TextInputLayout textInputLayout, ViewSettingsThemeBinding viewSettingsThemeBinding, Guideline guideline2) {
        this.rootView = constraintLayout;
        this.endGuideline = guideline;
        this.lockOrientationCheckBox = checkBox;
        this.readerSettingsTextView = appCompatAutoCompleteTextView;
        this.readerSettingsTil = textInputLayout;
        this.settingsThemeLayout = viewSettingsThemeBinding;
        this.startGuideline = guideline2;
    }

    @Override // lib.ViewBinding
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEpubFixedSettingsGeneralBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FragmentEpubFixedSettingsGeneralBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching. When z is true it is added to viewGroup below,
        // so viewGroup must not be null in that case.
        View inflate = layoutInflater.inflate(R.layout.fragment_epub_fixed_settings_general, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentEpubFixedSettingsGeneralBinding bind(View view) {
        View findViewById;
        // i tracks the id of the lookup in progress, so the final exception names the first
        // missing child. The start guideline uses i2, which is copied into i only when that lookup
        // fails.
        int i = R.id.end_guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline != null) {
            i = R.id.lock_orientation_check_box;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
            if (checkBox != null) {
                i = R.id.reader_settings_text_view;
                AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatAutoCompleteTextView != null) {
                    i = R.id.reader_settings_til;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                    // The assignment to i sits inside the condition and runs only when
                    // textInputLayout is non-null. If the input layout is missing, i keeps its id.
                    // If the input layout is present but the theme child is missing, i holds the
                    // theme child's id.
                    if (textInputLayout != null && (findViewById = ViewBindings.findChildViewById(view, (i = R.id.settings_theme_layout))) != null) {
                        ViewSettingsThemeBinding bind = ViewSettingsThemeBinding.bind(findViewById);
                        int i2 = R.id.start_guideline;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i2);
                        if (guideline2 != null) {
                            return new FragmentEpubFixedSettingsGeneralBinding((ConstraintLayout) view, guideline, checkBox, appCompatAutoCompleteTextView, textInputLayout, bind, guideline2);
                        }
                        // Reached only when the start guideline is missing, so the message names
                        // that guideline.
                        i = i2;
                    }
                }
            }
        }
        // Example: the end guideline is found, i is set to the check box id, and that lookup
        // returns null. Every later check is skipped, and the message gives the missing-view text
        // followed by the check box's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
