/*
 * Lists the commands EpubAutoReadManager handles for auto-read: play, play next, continue, stop,
 * release, configuration updates and replacing the set of AutoRead entries.
 */
package com.valnotra.reader.epub.core.autoread;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public interface EpubOnAutoReadChangeActionListener {

    void onAutoReadContinueIfWorking();

    void onAutoReadPlay();

    void onAutoReadPlayNext();

    void onAutoReadRelease();

    void onAutoReadStop();

    void onAutoReadsChanged(@NotNull HashSet<AutoRead> autoReads);

    void onUpdateConfigurations();
}
