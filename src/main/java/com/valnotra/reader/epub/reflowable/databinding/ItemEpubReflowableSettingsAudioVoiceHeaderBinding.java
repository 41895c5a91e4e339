/*
 * Binds the header row of the voice list. Its layout is a single TextView that serves as both the
 * root and titleTextView. inflate inflates detached, adds the view to the parent only when asked,
 * and passes the result to bind.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnotra.reader.epub.reflowable.R;

import o.getInputContentInfo;

public final class ItemEpubReflowableSettingsAudioVoiceHeaderBinding implements getInputContentInfo {
    private final TextView rootView;
    public final TextView titleTextView;

    private ItemEpubReflowableSettingsAudioVoiceHeaderBinding(TextView rootView, TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemEpubReflowableSettingsAudioVoiceHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so the view is added at most once, by the
     * explicit addView below. That step needs a non-null parent.
     */
    public static ItemEpubReflowableSettingsAudioVoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_epub_reflowable_settings_audio_voice_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Null input throws NullPointerException("rootView") before any cast. A non-TextView root
     * throws ClassCastException.
     */
    public static ItemEpubReflowableSettingsAudioVoiceHeaderBinding bind(View rootView) {
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new ItemEpubReflowableSettingsAudioVoiceHeaderBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
