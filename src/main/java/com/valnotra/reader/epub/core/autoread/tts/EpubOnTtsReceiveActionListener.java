/*
 * Callback that receives a TTS auto-read item once its offsets arrive.
 */
package com.valnotra.reader.epub.core.autoread.tts;

public interface EpubOnTtsReceiveActionListener {
    void onTtsOffsetsReceived(EpubTtsAutoRead epubTtsAutoRead);
}
