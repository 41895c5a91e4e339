/*
 * View binding for the playback-rate slider layout: a LinearLayout root holding a label TextView
 * and a seek bar. Both inflate methods lead into bind, which looks up the required children by id
 * and either builds the binding or throws a NullPointerException naming the first missing view.
 */
package com.valnotra.reader.epub.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnotra.reader.epub.ui.R;

public final class LayoutAudioRateSliderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView rateLabelTextView;
    /**
     * The same view as rootView, so it is always the root LinearLayout.
     */
    public final LinearLayout rateLayout;
    public final AppCompatSeekBar rateSeekBar;

    private LayoutAudioRateSliderBinding(LinearLayout rootView, TextView rateLabelTextView, LinearLayout rateLayout, AppCompatSeekBar rateSeekBar) {
        this.rootView = rootView;
        this.rateLabelTextView = rateLabelTextView;
        this.rateLayout = rateLayout;
        this.rateSeekBar = rateSeekBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutAudioRateSliderBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so layout params from a parent are not applied.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static LayoutAudioRateSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToParent false and adds the view manually when z is true;
        // viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_audio_rate_slider, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutAudioRateSliderBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.rate_label_text_view);
        if (textView != null) {
            // The root view is cast directly, so the layout's root must be a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) view;
            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, R.id.rate_seek_bar);
            if (appCompatSeekBar != null) {
                return new LayoutAudioRateSliderBinding((LinearLayout) view, textView, linearLayout, appCompatSeekBar);
            }
        }
        // The label is checked first, so when both children are missing the message names
        // rate_label_text_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(textView != null ? R.id.rate_seek_bar : R.id.rate_label_text_view)));
    }
}
