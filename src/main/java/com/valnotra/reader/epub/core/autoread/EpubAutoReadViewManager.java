/*
 * Declares view-side auto-read control: clearing the highlight, reacting to part changes, and
 * registering the listener for visible-content changes.
 */
package com.valnotra.reader.epub.core.autoread;

import o.EpubPart;

public interface EpubAutoReadViewManager {

    public abstract void clearHighlight();

    public abstract void onPartChanged(EpubPart epubpart);

    public abstract void setAutoReadInteractionListener(EpubAutoReadInteractionListener epubautoreadinteractionlistener);
}
