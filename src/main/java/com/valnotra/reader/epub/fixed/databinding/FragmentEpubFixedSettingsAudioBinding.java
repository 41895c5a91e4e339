/*
 * Binds the fixed-layout audio settings layout, whose root frame holds a single button for opening
 * playback options. Both inflate methods end in bind, which throws NullPointerException naming the
 * button's id if that button is absent.
 */
package com.valnotra.reader.epub.fixed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.valnotra.reader.epub.fixed.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEpubFixedSettingsAudioBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button openPlaybackOptionsButton;

    private FragmentEpubFixedSettingsAudioBinding(FrameLayout frameLayout, Button button) {
        this.rootView = frameLayout;
        this.openPlaybackOptionsButton = button;
    }

    @Override // lib.ViewBinding
    public final FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEpubFixedSettingsAudioBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static FragmentEpubFixedSettingsAudioBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching. When z is true it is added to viewGroup below,
        // so viewGroup must not be null in that case.
        View inflate = layoutInflater.inflate(R.layout.fragment_epub_fixed_settings_audio, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentEpubFixedSettingsAudioBinding bind(View view) {
        int i = R.id.open_playback_options_button;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            // The root is cast to FrameLayout, so bind must be given the root of this layout; a
            // view of any other type throws ClassCastException.
            return new FragmentEpubFixedSettingsAudioBinding((FrameLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
