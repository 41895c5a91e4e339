/*
 * Gives the appearance settings layout's views as typed fields: three hasPendingModelBuild views
 * (dark, device, light), two CompoundButton switches for e-ink and high contrast, and the toolbar.
 * inflate creates the layout unattached, adds it to the parent only when asked, then goes through
 * bind like any caller. bind checks the six children in a fixed order and stops at the first
 * absent one, so a built binding holds all six non-null.
 */
package com.valnotra.reader.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.android.reader.R;

import o.hasPendingModelBuild;

/**
 * View binding for R.layout.fragment_appearance (generated form).
 */
public final class FragmentAppearanceBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind casts nothing and accepts any root type.
     */
    private final View rootView;
    public final hasPendingModelBuild darkButton;
    public final hasPendingModelBuild deviceButton;
    /**
     * findChildViewById returns whatever type is assigned, so a view of another type under this ID
     * fails with ClassCastException at the assignment in bind.
     */
    public final CompoundButton eInkSwitch;
    public final CompoundButton highContrastSwitch;
    public final hasPendingModelBuild lightButton;
    public final Toolbar toolbar;

    private FragmentAppearanceBinding(View rootView, hasPendingModelBuild darkButton, hasPendingModelBuild deviceButton, CompoundButton eInkSwitch, CompoundButton highContrastSwitch, hasPendingModelBuild lightButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.darkButton = darkButton;
        this.deviceButton = deviceButton;
        this.eInkSwitch = eInkSwitch;
        this.highContrastSwitch = highContrastSwitch;
        this.lightButton = lightButton;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppearanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_appearance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAppearanceBinding bind(View root) {
        // Lookups go dark_button, device_button, e_ink_switch, high_contrast_switch, light_button,
        // toolbar; id is set before each one so a failure reports the ID that was just tried.
        int id = R.id.dark_button;
        hasPendingModelBuild darkButton = ViewBindings.findChildViewById(root, id);
        if (darkButton != null) {
            id = R.id.device_button;
            hasPendingModelBuild deviceButton = ViewBindings.findChildViewById(root, id);
            if (deviceButton != null) {
                id = R.id.e_ink_switch;
                CompoundButton eInkSwitch = ViewBindings.findChildViewById(root, id);
                if (eInkSwitch != null) {
                    id = R.id.high_contrast_switch;
                    CompoundButton highContrastSwitch = ViewBindings.findChildViewById(root, id);
                    if (highContrastSwitch != null) {
                        id = R.id.light_button;
                        hasPendingModelBuild lightButton = ViewBindings.findChildViewById(root, id);
                        if (lightButton != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(root, id);
                            if (toolbar != null) {
                                return new FragmentAppearanceBinding(root, darkButton, deviceButton, eInkSwitch, highContrastSwitch, lightButton, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if light_button is absent, the five
        // earlier lookups succeeded and the message names light_button.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
