/*
 * Audio settings screen for the fixed-layout EPUB reader. It inflates its binding through
 * AudioBindingInflater, observes nothing, and its one button posts the open_playback_options
 * fragment result.
 */
package com.valnotra.reader.epub.fixed.settings.advanced;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnotra.reader.epub.fixed.R;
import com.valnotra.reader.epub.fixed.databinding.FragmentEpubFixedSettingsAudioBinding;

import o.BindingFragment;
import kotlin.jvm.functions.Function3;

public final class EpubFixedAudioFragment extends BindingFragment<FragmentEpubFixedSettingsAudioBinding> {
    public static final EpubFixedAudioFragment.Companion Companion = new EpubFixedAudioFragment.Companion();

    public EpubFixedAudioFragment() {
        super(R.layout.fragment_epub_fixed_settings_audio);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentEpubFixedSettingsAudioBinding> getBindingInflater() {
        return (Function3) AudioBindingInflater.INSTANCE;
    }

    @Override
    public void setupViewModel() {
    }

    /**
     * The result goes to the activity's support fragment manager with an empty Bundle, so a
     * listener for that key must be registered on the activity's manager, not this fragment's
     * parent, to receive it.
     */
    @Override
    public void setupView() {
        (getBinding()).openPlaybackOptionsButton.setOnClickListener((view) -> requireActivity().getSupportFragmentManager().setFragmentResult("open_playback_options", Bundle.EMPTY));
    }

    public static final class Companion {
        private Companion() {
        }

        public EpubFixedAudioFragment newInstance() {
            return new EpubFixedAudioFragment();
        }
    }
}
