/*
 * Gives the profile layout's fourteen child views as typed fields, with two of them wrapped in
 * their own bindings: the birth date picker in a DateInputBinding and the progress overlay in a
 * LoadingViewBinding. inflate creates the layout, attaches it only when asked, and passes the root
 * to bind. Unlike the nested lookups of the sibling bindings, bind fetches every ID from one array
 * in a loop. It throws at the first one missing, then casts each found view by its position in
 * that array.
 */
package com.valnotra.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnotra.android.reader.R;

import o.DateInputBinding;

/**
 * View binding for R.layout.fragment_profile (generated form), the profile screen of o.ProfileFragment.
 */
public final class FragmentProfileBinding implements ViewBinding {
    private final View rootView;
    /**
     * The constructor sets this to rootView, so it is the root itself and not a looked-up child.
     */
    public final View container;
    public final TextView bioCounter;
    public final TextInputEditText bioEditText;
    public final TextInputLayout bioLayout;
    /**
     * Built by DateInputBinding.bind on the view found under birth_date_picker.
     */
    public final DateInputBinding birthDatePicker;
    public final View card;
    public final TextInputEditText emailEditText;
    public final TextInputLayout emailLayout;
    public final TextInputEditText fullNameEditText;
    public final TextInputLayout fullNameLayout;
    public final TextView headerText;
    public final View menuButton;
    /**
     * Built by LoadingViewBinding.bind on the view found under progress_overlay.
     */
    public final LoadingViewBinding progressOverlay;
    public final Button saveButton;
    public final Toolbar toolbar;

    private FragmentProfileBinding(View rootView, TextView bioCounter, TextInputEditText bioEditText, TextInputLayout bioLayout, DateInputBinding birthDatePicker, View card, TextInputEditText emailEditText, TextInputLayout emailLayout, TextInputEditText fullNameEditText, TextInputLayout fullNameLayout, TextView headerText, View menuButton, LoadingViewBinding progressOverlay, Button saveButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.container = rootView;
        this.bioCounter = bioCounter;
        this.bioEditText = bioEditText;
        this.bioLayout = bioLayout;
        this.birthDatePicker = birthDatePicker;
        this.card = card;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.fullNameEditText = fullNameEditText;
        this.fullNameLayout = fullNameLayout;
        this.headerText = headerText;
        this.menuButton = menuButton;
        this.progressOverlay = progressOverlay;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileBinding bind(View root) {
        // The order here fixes the indices used in the constructor call below, for example 3 is
        // birth_date_picker and 11 is progress_overlay; reordering or inserting an ID without
        // updating those indices pairs views with the wrong fields or casts.
        int[] ids = {R.id.bio_counter, R.id.bio_edit_text, R.id.bio_layout, R.id.birth_date_picker, R.id.card, R.id.email_edit_text, R.id.email_layout,
                R.id.full_name_edit_text, R.id.full_name_layout, R.id.header_text, R.id.menu_button, R.id.progress_overlay, R.id.save_button, R.id.toolbar};
        View[] views = new View[ids.length];
        // Every view is found and null-checked before any cast, so a missing ID is always reported
        // ahead of a type mismatch.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Names the first ID in array order that has no view.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The casts are checked only here, so a view of the wrong type throws ClassCastException
        // after all fourteen lookups have succeeded; card and menuButton stay plain Views and are
        // not cast.
        return new FragmentProfileBinding(root, (TextView) views[0], (TextInputEditText) views[1], (TextInputLayout) views[2], DateInputBinding.bind(views[3]), views[4],
                (TextInputEditText) views[5], (TextInputLayout) views[6], (TextInputEditText) views[7], (TextInputLayout) views[8], (TextView) views[9], views[10],
                LoadingViewBinding.bind(views[11]), (Button) views[12], (Toolbar) views[13]);
    }
}
