/*
 * EpubAutoReadManager tells it whether an engine is active for the chosen auto-read mode.
 */
package com.valnotra.reader.epub.core.autoread;

public interface EpubOnAutoReadEnablingListener {
    void onAutoReadEnablingChanged(boolean enabled);
}
