package o;

import com.valnotra.common.model.VoiceOption;

/**
 * Implementers must provide preview, getState, refresh and reset.
 */
public interface VoicePreview {
    void preview(VoiceOption voiceOption, String text);

    kotlinx.coroutines.flow.StateFlow<VoicePreviewState> getState();

    void refresh();

    void reset();
}
