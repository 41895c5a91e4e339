/*
 * Receives EpubAutoReadStatus updates; EpubAutoReadManager gives it to each engine when building
 * or updating that engine.
 */
package com.valnotra.reader.epub.core.autoread;

import org.jetbrains.annotations.NotNull;

public interface EpubOnAutoReadStatusChangeListener {

    void onAutoReadStatusChanged(@NotNull EpubAutoReadStatus epubAutoReadStatus);
}
