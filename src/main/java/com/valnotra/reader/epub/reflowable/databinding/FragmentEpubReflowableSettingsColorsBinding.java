/*
 * Gives typed access to the color-settings layout: the root ConstraintLayout and three
 * ColorControlButtons for background, link and text. inflate builds the layout and passes it to
 * bind, which looks the buttons up in that order and throws on the first one missing.
 * containerLayout is not looked up at all; bind reuses the root for it.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.views.ColorControlButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the reflowable epub color settings layout.
 */
public final class FragmentEpubReflowableSettingsColorsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ColorControlButton backgroundButton;

    /**
     * The same object as rootView, because bind passes the root view for both constructor
     * arguments.
     */
    public final ConstraintLayout  containerLayout;

    public final ColorControlButton      linkButton;
    public final ColorControlButton textButton;

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentEpubReflowableSettingsColorsBinding(ConstraintLayout constraintLayout, ColorControlButton colorControlButton, ConstraintLayout constraintLayout2, ColorControlButton colorControlButton2, ColorControlButton colorControlButton3) {
        this.rootView = constraintLayout;
        this.backgroundButton = colorControlButton;
        this.containerLayout = constraintLayout2;
        this.linkButton = colorControlButton2;
        this.textButton = colorControlButton3;
    }

    public static FragmentEpubReflowableSettingsColorsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentEpubReflowableSettingsColorsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        // Inflates with attachToRoot false and adds the view only when z is true, which requires a
        // non-null parent.
        View inflate = inflater.inflate(R.layout.fragment_epub_reflowable_settings_colors, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentEpubReflowableSettingsColorsBinding bind(View view) {
        // i holds the id currently being searched, so the exception names the first missing
        // button; for example, with background and link found but text absent, it names
        // text_button.
        int i = R.id.background_button;
        ColorControlButton colorControlButton = (ColorControlButton) ViewBindings.findChildViewById(view, i);
        if (colorControlButton != null) {
            // The root is cast once, unchecked, and reused for both rootView and containerLayout,
            // so bind must receive this layout's root.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.link_button;
            ColorControlButton colorControlButton2 = (ColorControlButton) ViewBindings.findChildViewById(view, i);
            if (colorControlButton2 != null) {
                i = R.id.text_button;
                ColorControlButton colorControlButton3 = (ColorControlButton) ViewBindings.findChildViewById(view, i);
                if (colorControlButton3 != null) {
                    return new FragmentEpubReflowableSettingsColorsBinding(constraintLayout, colorControlButton, constraintLayout, colorControlButton2, colorControlButton3);
                }
            }
        }
        // getResourceName converts the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(i))));
    }
}
