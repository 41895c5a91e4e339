/*
 * Requests a TTS reader sends to its host: the next part, offsets and highlight removal for an
 * item, and a page update for a position.
 */
package com.valnotra.reader.epub.core.autoread.tts;

import o.findMatch;
import o.setStatusBarBackground;

public interface EpubOnTtsRequestActionListener {
    void onTtsNextPartRequested(EpubTtsAutoRead epubTtsAutoRead, setStatusBarBackground epubTtsPart);

    void onTtsOffsetsRequested(EpubTtsAutoRead epubTtsAutoRead);

    void onTtsRemoveHighlightRequested(EpubTtsAutoRead epubTtsAutoRead);

    void onTtsUpdatePageRequested(findMatch epubTtsPosition);
}
