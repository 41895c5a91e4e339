/*
 * Holds the tts settings chosen in the reflowable audio screen and hands them to observers. Each
 * setting has a private MediatorLiveData written only by its update method and a read-only
 * LiveData view of the same object returned by its getter. prepareVoices starts an availability
 * check through EpubTtsManager and publishes the engine's voice set, or a fallback value when tts
 * is unavailable. All writes use postValue, so they may come from any thread and reach observers
 * later on the main thread.
 */
package com.valnotra.reader.epub.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.valnotra.reader.epub.core.EpubBookAudioRate;
import com.valnotra.reader.epub.core.autoread.tts.EpubTtsManager;
import com.valnotra.reader.epub.core.autoread.tts.OnTtsAvailableListener;

import java.util.Set;

import o.AllCapsTransformationMethod;
import o.PopupMenu$OnMenuItemClickListener;
import o.canConstantState;
import o.enableHomeButtonByDefault;
import o.get;
import o.getBaseline;
import o.setTag;

public final class EpubReflowableAudioViewModel extends canConstantState {
    /**
     * Mutable backing fields; only this class posts to them.
     */
    private final MediatorLiveData<Set<Voice>> _allVoices;
    private final MediatorLiveData<EpubBookAudioRate> _updatedRate;
    private final MediatorLiveData<AllCapsTransformationMethod> _updatedTtsMode;
    private final MediatorLiveData<enableHomeButtonByDefault> _updatedViewMode;
    private final MediatorLiveData<get> _updatedVoice;
    /**
     * Each points at the matching backing object, typed as LiveData so observers cannot write to
     * it.
     */
    private final LiveData<Set<Voice>> allVoices;
    private final LiveData<EpubBookAudioRate> updatedRate;
    private final LiveData<AllCapsTransformationMethod> updatedTtsMode;
    private final LiveData<enableHomeButtonByDefault> updatedViewMode;
    private final LiveData<get> updatedVoice;

    /**
     * The reader state argument is passed to asInterface and not kept.
     */
    public EpubReflowableAudioViewModel(setTag epubReaderState) {
        PopupMenu$OnMenuItemClickListener.asInterface(epubReaderState, "");
        this._allVoices = new MediatorLiveData<>();
        this.allVoices = this._allVoices;
        this._updatedTtsMode = new MediatorLiveData<>();
        this.updatedTtsMode = this._updatedTtsMode;
        this._updatedVoice = new MediatorLiveData<>();
        this.updatedVoice = this._updatedVoice;
        this._updatedRate = new MediatorLiveData<>();
        this.updatedRate = this._updatedRate;
        this._updatedViewMode = new MediatorLiveData<>();
        this.updatedViewMode = this._updatedViewMode;
    }

    public final LiveData<Set<Voice>> getAllVoices() {
        return this.allVoices;
    }

    public final LiveData<AllCapsTransformationMethod> getUpdatedTtsMode() {
        return this.updatedTtsMode;
    }

    public final LiveData<get> getUpdatedVoice() {
        return this.updatedVoice;
    }

    public final LiveData<EpubBookAudioRate> getUpdatedRate() {
        return this.updatedRate;
    }

    public final LiveData<enableHomeButtonByDefault> getUpdatedViewMode() {
        return this.updatedViewMode;
    }

    public final void prepareVoices(Context context) {
        PopupMenu$OnMenuItemClickListener.asInterface(context, "");
        // The result arrives through this callback, which publishes with postValue regardless of
        // the thread it runs on.
        EpubTtsManager.Companion_2.checkAvailability(context, (OnTtsAvailableListener) new OnTtsAvailableListener() {
            @Override
            public final void onTtsAvailabilityStatusReceived(TextToSpeech textToSpeech, int status) {
                MediatorLiveData<Set<Voice>> liveData = EpubReflowableAudioViewModel.this._allVoices;
                Set voices = null;
                // Fall back to an empty set when tts is unavailable or reports no voices
                if (status == 0) {
                    if (textToSpeech != null) {
                        voices = textToSpeech.getVoices();
                    }
                    if (voices == null) {
                        voices = (Set) getBaseline.asBinder;
                    }
                } else {
                    // A non-zero status takes this branch even when an engine instance was passed,
                    // so its voices are never read.
                    voices = (Set) getBaseline.asBinder;
                }
                liveData.postValue(voices);
            }
        });
    }

    public final void updateTtsMode(AllCapsTransformationMethod ttsMode) {
        PopupMenu$OnMenuItemClickListener.asInterface(ttsMode, "");
        // postValue keeps only the latest value if several updates are posted before the main
        // thread dispatches them; the voice, rate and view mode setters behave the same way.
        this._updatedTtsMode.postValue(ttsMode);
    }

    public final void updateVoice(get preference) {
        PopupMenu$OnMenuItemClickListener.asInterface(preference, "");
        this._updatedVoice.postValue(preference);
    }

    public final void updateRate(EpubBookAudioRate rate) {
        PopupMenu$OnMenuItemClickListener.asInterface(rate, "");
        this._updatedRate.postValue(rate);
    }

    public final void updateViewMode(enableHomeButtonByDefault viewMode) {
        PopupMenu$OnMenuItemClickListener.asInterface(viewMode, "");
        this._updatedViewMode.postValue(viewMode);
    }
}
