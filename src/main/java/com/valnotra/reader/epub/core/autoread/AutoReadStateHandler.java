package com.valnotra.reader.epub.core.autoread;

import java.util.List;

import o.AutoReadState;
import o.ObservableState;
import o.VisibleContent;

/**
 * Exposes auto-read state and the content currently visible to auto-read.
 */
public interface AutoReadStateHandler {
    ObservableState<AutoReadState> getState();

    List<VisibleContent> getVisibleContents();

    void updateVisibleContents(List<? extends VisibleContent> list);
}
