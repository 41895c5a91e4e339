/*
 * Shows the audio settings screen, built from a layout resource and a binding inflater. Its one
 * action is the playback-options button, which posts an empty fragment result keyed
 * "open_playback_options" on the activity's fragment manager. Whatever registers for that key
 * there decides what opens. No view model backs the screen.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnotra.reader.epub.reflowable.R;
import com.valnotra.reader.epub.reflowable.databinding.FragmentEpubReflowableSettingsAudioBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import o.BindingFragment;

public final class EpubReflowableAudioFragment extends BindingFragment<FragmentEpubReflowableSettingsAudioBinding> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final EpubReflowableAudioFragment newInstance() {
            return new EpubReflowableAudioFragment();
        }
    }

    public EpubReflowableAudioFragment() {
        super(R.layout.fragment_epub_reflowable_settings_audio);
    }

    /**
     * Delegates to the generated binding inflate, where z says whether to attach the view to the
     * parent.
     */
    public static final FragmentEpubReflowableSettingsAudioBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return FragmentEpubReflowableSettingsAudioBinding.inflate(layoutInflater, viewGroup, z);
    }

    public static final void onOpenPlaybackOptionsClicked(EpubReflowableAudioFragment epubReflowableAudioFragment, View view) {
        // The result goes to the activity's fragment manager, not this fragment's parent manager,
        // so a listener must be registered there under the same key. Bundle.EMPTY carries no data,
        // and each tap sets the result again.
        epubReflowableAudioFragment.requireActivity().getSupportFragmentManager().setFragmentResult("open_playback_options", Bundle.EMPTY);
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEpubReflowableSettingsAudioBinding> getBindingInflater() {
        // Adapts the untyped Function3 by casting each argument; the third must be a Boolean,
        // since it is unboxed.
        return new Function3() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                FragmentEpubReflowableSettingsAudioBinding binding;
                binding = EpubReflowableAudioFragment.inflateBinding((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
                return binding;
            }
        };
    }

    @Override
    public final void setupView() {
        // The listener is attached in setupView because the binding must already exist.
        getBinding().openPlaybackOptionsButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                EpubReflowableAudioFragment.onOpenPlaybackOptionsClicked(EpubReflowableAudioFragment.this, view);
            }
        });
    }

    /**
     * Nothing to observe, so this stays empty.
     */
    @Override
    public final void setupViewModel() {
    }
}
