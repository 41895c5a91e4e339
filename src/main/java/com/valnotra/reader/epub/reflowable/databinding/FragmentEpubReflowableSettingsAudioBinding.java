/*
 * Gives typed access to the audio-settings layout: a FrameLayout root and one required button.
 * inflate builds the layout and passes it to bind, which finds the button by id and throws if it
 * is absent, so a returned binding always has the button set.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.valnotra.reader.epub.reflowable.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the reflowable epub audio settings layout.
 */
public final class FragmentEpubReflowableSettingsAudioBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Open playback options button.
     */
    public final Button openPlaybackOptionsButton;

    @Override
    public final FrameLayout getRoot() {
        return rootView;
    }

    private FragmentEpubReflowableSettingsAudioBinding(FrameLayout frameLayout, Button button) {
        this.rootView = frameLayout;
        this.openPlaybackOptionsButton = button;
    }

    public static FragmentEpubReflowableSettingsAudioBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentEpubReflowableSettingsAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        // Inflates with attachToRoot false so the parent's layout params apply, and adds the view
        // only when z is true; that branch needs a non-null parent.
        View inflate = inflater.inflate(R.layout.fragment_epub_reflowable_settings_audio, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentEpubReflowableSettingsAudioBinding bind(View view) {
        // Only one id is looked up, so the exception can only name open_playback_options_button.
        int i = R.id.open_playback_options_button;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            // The root is cast to FrameLayout without a check, so bind must receive this layout's
            // root.
            return new FragmentEpubReflowableSettingsAudioBinding((FrameLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(i))));
    }
}
