/*
 * Binds the views of the general PDF settings layout to typed fields. These are two guidelines, an
 * orientation check box, a text field with its input layout, a nested theme-settings binding, and
 * a vertical-scroll label and switch. The inflate overloads inflate the layout and delegate to
 * bind. bind checks each child ID in a fixed order and throws on the first one missing, so an
 * instance exists only when every view was found.
 */
package com.valnotra.reader.pdf.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.pdf.ui.R;
import com.valnotra.reader.ui.common.databinding.ViewSettingsThemeBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentPdfSettingsGeneralBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Guidelines are layout-only views, yet bind still requires them, so removing one from the
     * layout makes binding fail.
     */
    public final Guideline endGuideline;
    public final CheckBox lockOrientationCheckBox;
    public final AppCompatAutoCompleteTextView readerSettingsTextView;
    public final TextInputLayout readerSettingsTil;
    /**
     * A nested binding built from the included theme-settings layout; its children are checked by
     * that binding's own bind call.
     */
    public final ViewSettingsThemeBinding settingsThemeLayout;
    public final Guideline startGuideline;
    public final TextView verticalScrollLabelTextView;
    public final SwitchMaterial verticalScrollSwitch;
    
    /**
     * Private; bind is the only path that creates an instance.
     */
    private FragmentPdfSettingsGeneralBinding(ConstraintLayout rootView, Guideline endGuideline, CheckBox lockOrientationCheckBox, AppCompatAutoCompleteTextView readerSettingsTextView, TextInputLayout readerSettingsTil, ViewSettingsThemeBinding settingsThemeLayout, Guideline startGuideline, TextView verticalScrollLabelTextView, SwitchMaterial verticalScrollSwitch) {
        super();
        this.rootView = rootView;
        this.endGuideline = endGuideline;
        this.lockOrientationCheckBox = lockOrientationCheckBox;
        this.readerSettingsTextView = readerSettingsTextView;
        this.readerSettingsTil = readerSettingsTil;
        this.settingsThemeLayout = settingsThemeLayout;
        this.startGuideline = startGuideline;
        this.verticalScrollLabelTextView = verticalScrollLabelTextView;
        this.verticalScrollSwitch = verticalScrollSwitch;
    }
    
    @NonNull
    public @Override ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    public @NonNull static FragmentPdfSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public @NonNull static FragmentPdfSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and then adds the root if asked. The parent is used
        // for layout params, and it must be non-null when attachToParent is true.
        @NonNull View root = inflater.inflate(R.layout.fragment_pdf_settings_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public @NonNull static FragmentPdfSettingsGeneralBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }
            id = R.id.lock_orientation_check_box;
            CheckBox lockOrientationCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (lockOrientationCheckBox == null) {
                break missingId;
            }
            id = R.id.reader_settings_text_view;
            AppCompatAutoCompleteTextView readerSettingsTextView = ViewBindings.findChildViewById(rootView, id);
            if (readerSettingsTextView == null) {
                break missingId;
            }
            id = R.id.reader_settings_til;
            TextInputLayout readerSettingsTil = ViewBindings.findChildViewById(rootView, id);
            if (readerSettingsTil == null) {
                break missingId;
            }
            id = R.id.settings_theme_layout;
            View settingsThemeLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsThemeLayout == null) {
                break missingId;
            }
            // The nested bind runs as soon as its root is found, before start_guideline and the
            // later views are checked. A failure inside the theme layout therefore surfaces from
            // this call, ahead of any missing view further down this list.
            ViewSettingsThemeBinding binding_settingsThemeLayout = ViewSettingsThemeBinding.bind(settingsThemeLayout);
            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }
            id = R.id.vertical_scroll_label_text_view;
            TextView verticalScrollLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (verticalScrollLabelTextView == null) {
                break missingId;
            }
            id = R.id.vertical_scroll_switch;
            SwitchMaterial verticalScrollSwitch = ViewBindings.findChildViewById(rootView, id);
            if (verticalScrollSwitch == null) {
                break missingId;
            }
            // Unlike the reader binding, the cast to ConstraintLayout comes only after all lookups
            // succeed, so a root of the wrong type fails here with ClassCastException.
            return new FragmentPdfSettingsGeneralBinding((ConstraintLayout) rootView, endGuideline, lockOrientationCheckBox, readerSettingsTextView, readerSettingsTil, binding_settingsThemeLayout, startGuideline, verticalScrollLabelTextView, verticalScrollSwitch);
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
