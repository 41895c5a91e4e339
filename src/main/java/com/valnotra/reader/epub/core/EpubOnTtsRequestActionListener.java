/*
 * Every callback has a default body that forwards to a static method in DefaultImpls, and those
 * bodies do nothing, so an implementer overrides only the tts events it cares about. Two defaults,
 * for adding a highlight and for a finished page, still reject a null argument even though they
 * otherwise ignore it.
 */
package com.valnotra.reader.epub.core;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * An interface to request tts engine to take action
 */
public interface EpubOnTtsRequestActionListener {
    default void onTtsStarted() {
        DefaultImpls.onTtsStarted(this);
    }

    default void onTtsPaused() {
        DefaultImpls.onTtsPaused(this);
    }

    default void onTtsStopped() {
        DefaultImpls.onTtsStopped(this);
    }

    default void onAddTtsHighlightRequested(@NotNull EpubTtsOffsets offset) {
        DefaultImpls.onAddTtsHighlightRequested(this, offset);
    }

    default void onRemoveTtsHighlightRequested() {
        DefaultImpls.onRemoveTtsHighlightRequested(this);
    }

    default void onPageFinished(@NotNull EpubWebView epubWebView) {
        DefaultImpls.onPageFinished(this, epubWebView);
    }

    /**
     * Static helpers holding the default bodies, so they can also be called directly by an
     * implementer that overrides a method but still wants the default behaviour.
     */
    final class DefaultImpls {
        public static void onTtsStarted(EpubOnTtsRequestActionListener epubOnTtsRequestActionListener) {
        }

        public static void onTtsPaused(EpubOnTtsRequestActionListener epubOnTtsRequestActionListener) {
        }

        public static void onTtsStopped(EpubOnTtsRequestActionListener epubOnTtsRequestActionListener) {
        }

        public static void onRemoveTtsHighlightRequested(EpubOnTtsRequestActionListener epubOnTtsRequestActionListener) {
        }

        public static void onAddTtsHighlightRequested(EpubOnTtsRequestActionListener epubOnTtsRequestActionListener, EpubTtsOffsets epubTtsOffsets) {
            // Throws for a null offset even though nothing else is done with it.
            Intrinsics.checkNotNullParameter(epubTtsOffsets, "");
        }

        public static void onPageFinished(EpubOnTtsRequestActionListener epubOnTtsRequestActionListener, EpubWebView epubWebView) {
            Intrinsics.checkNotNullParameter(epubWebView, "");
        }
    }
}
