/*
 * Callback that receives the new EpubWebView.WorkMode when the current work mode changes.
 */
package com.valnotra.reader.epub.core;

public interface EpubOnWorkModeChangeListener {
    void onCurrentWorkModeChanged(EpubWebView.WorkMode workMode);
}
