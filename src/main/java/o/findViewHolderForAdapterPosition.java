package o;

import com.valnotra.common.model.VoiceOption;

/**
 * Implementers must provide apply, getLabels, refresh and reset.
 */
public interface findViewHolderForAdapterPosition {
    void apply(VoiceOption voiceOption, String text);

    kotlinx.coroutines.flow.StateFlow<VoicePreviewState> getLabels();

    void refresh();

    void reset();
}
