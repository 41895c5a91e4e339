/*
 * Binds the views of the dictionary settings layout: a root ConstraintLayout with three guidelines
 * plus a label, an auto-complete field and a TextInputLayout for each of the dictionary and
 * translate groups. Both inflate overloads inflate R.layout.fragment_settings_dictionaries,
 * optionally attach it to a parent and pass the root to bind. bind looks up every required child
 * by ID and builds the binding through the private constructor. Callers then read the public final
 * fields for the children and getRoot for the root, and none of these references change after
 * construction.
 */
package com.valnotra.reader.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valnotra.reader.ui.common.R;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required child plus the root, each assigned once in the constructor.
 */
public final class FragmentSettingsDictionariesBinding implements ViewBinding {
    public final Guideline centerGuideline;

    public final TextView dictionaryLabelTextView;

    public final AppCompatAutoCompleteTextView dictionaryTextView;

    public final TextInputLayout dictionaryTil;

    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final TextView translateLabelTextView;

    public final AppCompatAutoCompleteTextView translateTextView;

    public final TextInputLayout translateTil;

    private final ConstraintLayout rootView;

    /**
     * Arguments arrive in the order bind resolves them, which is alphabetical by ID, so guideline2
     * is the end guideline and guideline3 the start one; swapping same-typed arguments still
     * compiles but binds the wrong views.
     */
    private FragmentSettingsDictionariesBinding(ConstraintLayout constraintLayout, Guideline guideline, TextView textView, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, TextInputLayout inputLayout, Guideline guideline2, Guideline guideline3, TextView textView2, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView2, TextInputLayout inputLayout2) {
        this.rootView = constraintLayout;
        this.centerGuideline = guideline;
        this.dictionaryLabelTextView = textView;
        this.dictionaryTextView = appCompatAutoCompleteTextView;
        this.dictionaryTil = inputLayout;
        this.endGuideline = guideline2;
        this.startGuideline = guideline3;
        this.translateLabelTextView = textView2;
        this.translateTextView = appCompatAutoCompleteTextView2;
        this.translateTil = inputLayout2;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * parent.
     */
    public static FragmentSettingsDictionariesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes the inflater return the layout's own root rather
     * than the parent; when z is true that root is then added by hand, so viewGroup must be
     * non-null in that case.
     */
    public static FragmentSettingsDictionariesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflated = layoutInflater.inflate(R.layout.fragment_settings_dictionaries, viewGroup, false);
        if (z) viewGroup.addView(inflated);
        return bind(inflated);
    }

    public static FragmentSettingsDictionariesBinding bind(View view) {
        // i always holds the ID of the most recent lookup, so when one fails the exception names
        // exactly that view.
        int i = R.id.center_guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
        // Each lookup runs only if the previous one succeeded, so the first missing child ends the
        // chain.
        if (guideline != null) {
            i = R.id.dictionary_label_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.dictionary_text_view;
                AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatAutoCompleteTextView != null) {
                    i = R.id.dictionary_til;
                    TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                    if (inputLayout != null) {
                        i = R.id.end_guideline;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                        if (guideline2 != null) {
                            i = R.id.start_guideline;
                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, i);
                            if (guideline3 != null) {
                                i = R.id.translate_label_text_view;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.translate_text_view;
                                    AppCompatAutoCompleteTextView appCompatAutoCompleteTextView2 = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatAutoCompleteTextView2 != null) {
                                        i = R.id.translate_til;
                                        TextInputLayout inputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                        // The root is cast only after all nine children are found,
                                        // so a root that is not a ConstraintLayout fails here with
                                        // ClassCastException rather than with the missing-view
                                        // message.
                                        if (inputLayout2 != null)
                                            return new FragmentSettingsDictionariesBinding((ConstraintLayout) view, guideline, textView, appCompatAutoCompleteTextView, inputLayout, guideline2, guideline3, textView2, appCompatAutoCompleteTextView2, inputLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the center guideline and label
        // are found but dictionary_text_view is not, i is R.id.dictionary_text_view and its
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
