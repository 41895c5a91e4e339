/*
 * Connects the audio voices settings layout to typed fields. Either inflate overload builds the
 * view tree without attaching it, adds it to the parent only on request, and then passes the root
 * to bind. bind finds the header and the recycler by ID through
 * getParentOrViewTreeDisjointParent.asInterface. If either is missing, it throws a
 * NullPointerException naming the ID. The root view fills both rootView and contentsLayout.
 */
package com.valnotra.reader.epub.reflowable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnotra.reader.epub.reflowable.R;

import o.FlowLiveDataConversionsasLiveData11;
import o.getInputContentInfo;
import o.getParentOrViewTreeDisjointParent;

public final class FragmentEpubReflowableSettingsAudioVoicesBinding implements getInputContentInfo {
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentsLayout;
    public final FlowLiveDataConversionsasLiveData11 headerLayout;
    public final EpoxyRecyclerView voicesRecyclerView;

    private FragmentEpubReflowableSettingsAudioVoicesBinding(ConstraintLayout rootView, ConstraintLayout contentsLayout, FlowLiveDataConversionsasLiveData11 headerLayout, EpoxyRecyclerView voicesRecyclerView) {
        this.rootView = rootView;
        this.contentsLayout = contentsLayout;
        this.headerLayout = headerLayout;
        this.voicesRecyclerView = voicesRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentEpubReflowableSettingsAudioVoicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. With
     * false, any given parent is only passed to the inflater.
     */
    public static FragmentEpubReflowableSettingsAudioVoicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_epub_reflowable_settings_audio_voices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEpubReflowableSettingsAudioVoicesBinding bind(View rootView) {
        // id starts as the header ID, so a missing header is reported under that name. It changes
        // only once the header has been found.
        int id = R.id.header_layout;
        View view = getParentOrViewTreeDisjointParent.asInterface(rootView, R.id.header_layout);
        if (view != null) {
            FlowLiveDataConversionsasLiveData11 headerLayout = FlowLiveDataConversionsasLiveData11.e1(view);
            int recyclerId = R.id.voices_recycler_view;
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) getParentOrViewTreeDisjointParent.asInterface(rootView, R.id.voices_recycler_view);
            if (epoxyRecyclerView != null) {
                // The root is cast to ConstraintLayout, so a layout with any other root type would
                // throw ClassCastException here.
                return new FragmentEpubReflowableSettingsAudioVoicesBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, headerLayout, epoxyRecyclerView);
            }
            // Reached when the header exists but the recycler does not. The message then ends with
            // the voices_recycler_view resource name instead of header_layout.
            id = recyclerId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
