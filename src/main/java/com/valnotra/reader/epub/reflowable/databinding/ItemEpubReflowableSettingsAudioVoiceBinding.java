/*
 * Binds a voice list item whose whole layout is a single TextView, so the root and titleTextView
 * are the same object. inflate inflates without attaching, optionally adds the view to the parent,
 * and then delegates to bind.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnotra.reader.epub.reflowable.R;

import o.getInputContentInfo;

public final class ItemEpubReflowableSettingsAudioVoiceBinding implements getInputContentInfo {
    private final TextView rootView;
    public final TextView titleTextView;

    private ItemEpubReflowableSettingsAudioVoiceBinding(TextView rootView, TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemEpubReflowableSettingsAudioVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the view is added to it
     * directly.
     */
    public static ItemEpubReflowableSettingsAudioVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_epub_reflowable_settings_audio_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root throws NullPointerException with the message "rootView". A root that is not a
     * TextView fails the cast with ClassCastException. Either way, no binding is built.
     */
    public static ItemEpubReflowableSettingsAudioVoiceBinding bind(View rootView) {
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new ItemEpubReflowableSettingsAudioVoiceBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
