/*
 * Mutable holder pairing an EpubWebView with its content size, optional auto-read mode and
 * optional position step. The masked constructor fills defaults, and every field can be replaced
 * through its setter.
 */
package com.valnotra.reader.epub.core;

import com.valnotra.reader.epub.core.autoread.EpubAutoReadMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EpubWebViewConfig {

    private EpubWebView webView;
    private EpubContentSize contentSize;
    private EpubAutoReadMode autoReadMode;
    private EpubPositionStep positionStep;

    public EpubWebViewConfig(EpubWebView webView, EpubContentSize contentSize, EpubAutoReadMode autoReadMode,
            EpubPositionStep positionStep) {
        this.webView = webView;
        this.contentSize = contentSize;
        this.autoReadMode = autoReadMode;
        this.positionStep = positionStep;
    }

    public EpubWebViewConfig(EpubWebView webView) {
        // 14 sets bits 2, 4 and 8, so the content size is taken from the web view's current width
        // and height as REAL and the other two fields are null.
        this(webView, null, null, null, 14, null);
    }

    // Bits of defaultsMask select defaults: 2 - size of the web view, 4 - no auto read mode, 8 - no position step
    public EpubWebViewConfig(EpubWebView webView, EpubContentSize contentSize, EpubAutoReadMode autoReadMode,
            EpubPositionStep positionStep, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 reads the web view's width and height at construction time, so a later resize of
        // the view leaves contentSize unchanged until setContentSize is called.
        this(webView,
                (defaultsMask & 2) != 0
                        ? new EpubContentSize(webView.getWidth(), webView.getHeight(), ContentSizeState.REAL)
                        : contentSize,
                (defaultsMask & 4) != 0 ? null : autoReadMode,
                (defaultsMask & 8) != 0 ? null : positionStep);
    }

    public final EpubWebView getWebView() {
        return webView;
    }

    public final void setWebView(EpubWebView webView) {
        this.webView = webView;
    }

    public final EpubContentSize getContentSize() {
        return contentSize;
    }

    public final void setContentSize(EpubContentSize contentSize) {
        this.contentSize = contentSize;
    }

    public final EpubAutoReadMode getAutoReadMode() {
        return autoReadMode;
    }

    public final void setAutoReadMode(EpubAutoReadMode autoReadMode) {
        this.autoReadMode = autoReadMode;
    }

    public final EpubPositionStep getPositionStep() {
        return positionStep;
    }

    public final void setPositionStep(EpubPositionStep positionStep) {
        this.positionStep = positionStep;
    }
}
